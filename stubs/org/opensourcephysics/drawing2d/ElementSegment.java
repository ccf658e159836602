/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;

/**
 * A segment from the position to the position plus the scaled size.
 */
public class ElementSegment extends Element {
 protected Shape outline() {
  return new Line2D.Double(panel.toPixel(x, y), panel.toPixel(x + sizeX*scaleX, y + sizeY*scaleY));
 }

 protected void draw(Graphics2D _g) {
  _g.setColor(lineColor);
  _g.setStroke(new BasicStroke(lineWidth));
  _g.draw(outline());
 }
}
