/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * A check box that shows and sets its boolean variable.
 */
public class ControlCheckBox extends ControlElement {
 protected Object create() {
  JCheckBox box = new JCheckBox();
  box.addActionListener(_event -> {
   changed("variable", box.isSelected());
   action("action");
  });
  return box;
 }

 protected void set(String _property, Object _value) {
  switch (_property) {
   case "text" -> ((JCheckBox) object).setText((String) _value);
   case "variable" -> ((JCheckBox) object).setSelected((Boolean) _value);
   default -> super.set(_property, _value);
  }
 }
}
