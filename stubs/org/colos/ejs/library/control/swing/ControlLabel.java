/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

/**
 * A label.
 */
public class ControlLabel extends ControlElement {
 protected Object create() { return new JLabel(); }

 protected void set(String _property, Object _value) {
  if (_property.equals("text")) ((JLabel) object).setText((String) _value);
  else super.set(_property, _value);
 }
}
