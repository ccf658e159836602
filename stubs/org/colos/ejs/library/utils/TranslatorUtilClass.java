/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * A simulation's translator. This stand-in has no translations; Simulation.translateString gives the defaults.
 */
public class TranslatorUtilClass {
 public TranslatorUtilClass(Simulation _simulation) { }
}
