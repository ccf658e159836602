/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.util.function.BiConsumer;

/**
 * An element drawn in a plotting panel, at a position in world units with a size.
 */
public abstract class Element {
 public double x, y, sizeX = 1, sizeY = 1, scaleX = 1, scaleY = 1;
 public boolean visible = true, enabledPosition;
 public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
 public float lineWidth = 1;
 /** Told "pressAction", "dragAction" or "releaseAction" and the pointer's world position while the user drags the element. */
 public BiConsumer<String,Point2D> interaction;
 /** The panel that draws the element. */
 public PlottingPanel2D panel;

 /** The element's outline in pixels. */
 protected abstract Shape outline();

 protected abstract void draw(Graphics2D _g);
}
