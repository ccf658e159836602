/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.utils;

/**
 * A simulation's video capture. This stand-in records nothing.
 */
public class VideoUtilClass {
}
