/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.JPanel;

/**
 * A panel that draws elements in world units between the minimum and maximum of each axis, with
 * one scale for both axes when square, a polar grid when polar, and a message at each bottom
 * corner, in which $\name$ shows as that Greek letter. The user drags the elements whose position
 * is enabled.
 */
public class PlottingPanel2D extends JPanel {
 private static final int MARGIN = 20;
 private static final Pattern GREEK = Pattern.compile("\\$\\\\(\\w+)\\$");
 public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
 public boolean square, polar;
 public String bottomLeftMessage, bottomRightMessage;
 private final List<Element> elements = new ArrayList<>();
 private Element dragged;

 public PlottingPanel2D() {
  setBackground(Color.WHITE);
  MouseAdapter mouse = new MouseAdapter() {
   public void mousePressed(MouseEvent _event) {
    for (int i = elements.size() - 1; i >= 0 && dragged == null; i--) {
     Element element = elements.get(i);
     if (element.visible && element.enabledPosition && element.outline().contains(_event.getPoint())) dragged = element;
    }
    interact("pressAction", _event);
   }
   public void mouseDragged(MouseEvent _event) { interact("dragAction", _event); }
   public void mouseReleased(MouseEvent _event) {
    interact("releaseAction", _event);
    dragged = null;
   }
  };
  addMouseListener(mouse);
  addMouseMotionListener(mouse);
 }

 private void interact(String _action, MouseEvent _event) {
  if (dragged != null && dragged.interaction != null) dragged.interaction.accept(_action, toWorld(_event.getPoint()));
 }

 public void addElement(Element _element) {
  _element.panel = this;
  elements.add(_element);
 }

 /** Pixels per world unit on each axis. */
 private double[] scale() {
  double sx = (getWidth() - 2*MARGIN)/(maximumX - minimumX), sy = (getHeight() - 2*MARGIN)/(maximumY - minimumY);
  return square ? new double[] { Math.min(sx, sy), Math.min(sx, sy) } : new double[] { sx, sy };
 }

 public Point2D toPixel(double _x, double _y) {
  double[] scale = scale();
  return new Point2D.Double(getWidth()/2.0 + (_x - (minimumX + maximumX)/2)*scale[0], getHeight()/2.0 - (_y - (minimumY + maximumY)/2)*scale[1]);
 }

 public Point2D toWorld(Point _pixel) {
  double[] scale = scale();
  return new Point2D.Double((minimumX + maximumX)/2 + (_pixel.x - getWidth()/2.0)/scale[0], (minimumY + maximumY)/2 - (_pixel.y - getHeight()/2.0)/scale[1]);
 }

 protected void paintComponent(Graphics _graphics) {
  super.paintComponent(_graphics);
  Graphics2D g = (Graphics2D) _graphics.create();
  g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
  // Circles every fifth of a power of ten, and a line every 30 degrees, out to the farthest axis end.
  double reach = Math.max(Math.max(-minimumX, maximumX), Math.max(-minimumY, maximumY));
  if (polar && reach > 0) {
   g.setColor(Color.LIGHT_GRAY);
   double step = Math.pow(10, Math.floor(Math.log10(reach)))/5;
   double[] scale = scale();
   Point2D origin = toPixel(0, 0);
   for (double r = step; r <= reach + step/100; r += step) {
    g.draw(new Ellipse2D.Double(origin.getX() - r*scale[0], origin.getY() - r*scale[1], 2*r*scale[0], 2*r*scale[1]));
   }
   for (int angle = 0; angle < 360; angle += 30) {
    g.draw(new Line2D.Double(origin, toPixel(reach*Math.cos(Math.toRadians(angle)), reach*Math.sin(Math.toRadians(angle)))));
   }
  }
  for (Element element : elements) if (element.visible) element.draw(g);
  g.setColor(Color.BLACK);
  if (bottomLeftMessage != null) g.drawString(greek(bottomLeftMessage), 5, getHeight() - 5);
  if (bottomRightMessage != null) {
   String message = greek(bottomRightMessage);
   g.drawString(message, getWidth() - 5 - g.getFontMetrics().stringWidth(message), getHeight() - 5);
  }
  g.dispose();
 }

 private static String greek(String _text) {
  return GREEK.matcher(_text).replaceAll(_name -> Character.toString(Character.codePointOf("GREEK SMALL LETTER " + _name.group(1))));
 }
}
