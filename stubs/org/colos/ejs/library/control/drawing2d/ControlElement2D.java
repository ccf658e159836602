/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control.drawing2d;

import java.awt.geom.Point2D;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * An element drawn in a plotting panel. With enabledPosition the user drags it: the press runs
 * pressAction, each drag sets the x and y variables to the pointer and runs dragAction, and the
 * release runs releaseAction.
 */
public abstract class ControlElement2D extends ControlElement {
 protected void set(String _property, Object _value) {
  Element element = (Element) object;
  switch (_property) {
   case "x" -> element.x = number(_value);
   case "y" -> element.y = number(_value);
   case "sizeX" -> element.sizeX = number(_value);
   case "sizeY" -> element.sizeY = number(_value);
   case "scalex" -> element.scaleX = number(_value);
   case "scaley" -> element.scaleY = number(_value);
   case "visible" -> element.visible = (Boolean) _value;
   case "lineColor" -> element.lineColor = color(_value);
   case "fillColor" -> element.fillColor = color(_value);
   case "lineWidth" -> element.lineWidth = (float) number(_value);
   case "style" -> { if (element instanceof ElementShape shape) shape.ellipse = _value.equals("ELLIPSE"); }
   case "enabledPosition" -> {
    element.enabledPosition = (Boolean) _value;
    element.interaction = this::interact;
   }
   // Shapes are always centred on their position in this stand-in.
   default -> super.set(_property, _value);
  }
  if (element.panel != null) element.panel.repaint();
 }

 private void interact(String _action, Point2D _point) {
  if (_action.equals("dragAction")) {
   changed("x", _point.getX());
   changed("y", _point.getY());
  }
  action(_action);
 }
}
