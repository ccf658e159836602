/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

/**
 * A rectangle or an ellipse of the given size, centred on the position.
 */
public class ElementShape extends Element {
 public boolean ellipse;

 protected Shape outline() {
  RectangularShape shape = ellipse ? new Ellipse2D.Double() : new Rectangle2D.Double();
  shape.setFrameFromDiagonal(panel.toPixel(x - sizeX/2, y - sizeY/2), panel.toPixel(x + sizeX/2, y + sizeY/2));
  return shape;
 }

 protected void draw(Graphics2D _g) {
  Shape shape = outline();
  _g.setColor(fillColor);
  _g.fill(shape);
  _g.setColor(lineColor);
  _g.setStroke(new BasicStroke(lineWidth));
  _g.draw(shape);
 }
}
