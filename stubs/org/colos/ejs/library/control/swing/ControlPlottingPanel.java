/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A plotting panel for 2D elements. This stand-in does not autoscale and shows no coordinates.
 */
public class ControlPlottingPanel extends ControlElement {
 protected Object create() { return new PlottingPanel2D(); }

 protected void set(String _property, Object _value) {
  PlottingPanel2D panel = (PlottingPanel2D) object;
  switch (_property) {
   case "minimumX" -> panel.minimumX = number(_value);
   case "maximumX" -> panel.maximumX = number(_value);
   case "minimumY" -> panel.minimumY = number(_value);
   case "maximumY" -> panel.maximumY = number(_value);
   case "square" -> panel.square = (Boolean) _value;
   case "axesType" -> panel.polar = ((String) _value).startsWith("Polar");
   case "BLmessage" -> panel.bottomLeftMessage = (String) _value;
   case "BRmessage" -> panel.bottomRightMessage = (String) _value;
   default -> super.set(_property, _value);
  }
  panel.repaint();
 }
}
