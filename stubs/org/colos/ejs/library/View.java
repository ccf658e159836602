/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * A model's view, as the simulation and the model use it.
 */
public interface View {
 /** Copies the model's values into the view and its elements. */
 void update();
 void reset();
 /** Copies the named view variable into the model. */
 void read(String _name);
 ControlElement getElement(String _name);
 Component getComponent(String _name);
 void resetTraces();
}
