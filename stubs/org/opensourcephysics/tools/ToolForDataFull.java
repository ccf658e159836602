/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.tools;

/**
 * The full data tool.
 */
public class ToolForDataFull extends ToolForData {
}
