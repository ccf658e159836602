/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * A panel, with its layout and border.
 */
public class ControlPanel extends ControlElement {
 protected Object create() { return new JPanel(); }
}
