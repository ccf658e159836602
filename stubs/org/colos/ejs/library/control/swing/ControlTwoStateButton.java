/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button with two states, which its boolean variable gives: while on it shows imageOn and a
 * click runs actionOn; while off, imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
 private boolean on;
 private String imageOn = "on", imageOff = "off";

 protected Object create() {
  JButton button = new JButton();
  button.addActionListener(_event -> action(on ? "actionOn" : "actionOff"));
  return button;
 }

 protected void set(String _property, Object _value) {
  switch (_property) {
   case "variable" -> {
    // The variable comes on every update; the image is looked up again only when the state changes.
    if (on == (Boolean) _value) return;
    on = (Boolean) _value;
   }
   case "imageOn" -> imageOn = (String) _value;
   case "imageOff" -> imageOff = (String) _value;
   default -> { super.set(_property, _value); return; }
  }
  image((JButton) object, on ? imageOn : imageOff);
 }
}
