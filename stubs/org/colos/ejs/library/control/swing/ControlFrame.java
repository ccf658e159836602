/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window; a panel where the view is built for another program's frame. With waitForReset it
 * shows only after the view's first reset. Closing it runs onExit and, with exit, ends the program.
 */
public class ControlFrame extends ControlElement {
 private boolean waitForReset, visible, exit;

 protected Object create() {
  if (embedded) return new JPanel(new BorderLayout());
  JFrame frame = new JFrame();
  frame.addWindowListener(new WindowAdapter() {
   public void windowClosing(WindowEvent _event) {
    action("onExit");
    if (exit) System.exit(0);
   }
  });
  return frame;
 }

 protected void set(String _property, Object _value) {
  switch (_property) {
   case "title" -> { if (object instanceof JFrame frame) frame.setTitle((String) _value); }
   case "exit" -> exit = (Boolean) _value;
   case "waitForReset" -> waitForReset = (Boolean) _value;
   case "visible" -> {
    visible = (Boolean) _value;
    if (!waitForReset) ((Component) object).setVisible(visible);
   }
   default -> super.set(_property, _value);
  }
 }

 protected void reset() {
  waitForReset = false;
  ((Component) object).setVisible(visible);
 }
}
