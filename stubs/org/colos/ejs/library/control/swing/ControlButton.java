/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button that runs its action.
 */
public class ControlButton extends ControlElement {
 protected Object create() {
  JButton button = new JButton();
  button.addActionListener(_event -> action("action"));
  return button;
 }

 protected void set(String _property, Object _value) {
  if (_property.equals("image")) image((JButton) object, (String) _value);
  else super.set(_property, _value);
 }
}
