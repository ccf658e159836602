/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.tools;

/**
 * Holds the tool that the library's data views use. The pendulum's view has none of them.
 */
public class ToolForData {
 private static ToolForData tool;

 public static void setTool(ToolForData _tool) { tool = _tool; }
}
