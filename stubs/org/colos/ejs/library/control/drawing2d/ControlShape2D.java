/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/**
 * A 2D shape element.
 */
public class ControlShape2D extends ControlElement2D {
 protected Object create() { return new ElementShape(); }
}
