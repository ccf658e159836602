/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/**
 * Handles a model's external applications. This stand-in connects none.
 */
public class ExternalAppsHandler {
 public ExternalAppsHandler(Model _model) { }

 /** Sends the initial conditions to the external applications: there are none. */
 public void resetIC() { }
}
