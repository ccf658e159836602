/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Line2D;

/**
 * An arrow, in its fill colour, from the position to the position plus the scaled size.
 */
public class ElementArrow extends ElementSegment {
 protected void draw(Graphics2D _g) {
  Line2D line = (Line2D) outline();
  if (line.getP1().equals(line.getP2())) return;
  Graphics2D head = (Graphics2D) _g.create();
  head.setColor(fillColor);
  head.setStroke(new BasicStroke(lineWidth));
  head.draw(line);
  head.translate(line.getX2(), line.getY2());
  head.rotate(Math.atan2(line.getY2() - line.getY1(), line.getX2() - line.getX1()));
  head.fill(new Polygon(new int[] { 0, -10, -10 }, new int[] { 0, -4, 4 }, 3));
  head.dispose();
 }
}
