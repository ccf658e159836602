/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Window;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An element of a view. A property's value is literal text in quotes, an expression in %...%
 * evaluated on each update, the name of a view variable that it follows both ways, or else a
 * constant; a value that ends in ")" is an action.
 */
public abstract class ControlElement {
 protected EjsControl control;
 protected Object object;
 /** Whether this is the window that the view builds as a panel, for another program's frame. */
 protected boolean embedded;
 private final Map<String,String> bound = new LinkedHashMap<>(), actions = new HashMap<>();
 private String position = BorderLayout.CENTER;

 /** Creates the element's object, once the control and the name are known. */
 protected abstract Object create();

 void init(EjsControl _control, String _name) {
  control = _control;
  embedded = _name.equals(_control.windowRef);
  object = create();
 }

 public Object getObject() { return object; }

 public ControlElement setProperty(String _property, String _value) {
  bound.remove(_property);
  if (_value.endsWith(")") && !_value.startsWith("%")) actions.put(_property, _value);
  else if (_value.startsWith("%") || control.hasVariable(_value)) {
   bound.put(_property, _value);
   set(_property, control.valueOf(_value));
  }
  else if (_value.startsWith("\"")) set(_property, _value.substring(1, _value.length()-1));
  else if (_value.equals("true") || _value.equals("false")) set(_property, Boolean.valueOf(_value));
  else {
   try { set(_property, Double.valueOf(_value)); }
   catch (NumberFormatException _exc) { set(_property, _value); }
  }
  return this;
 }

 void update() {
  for (Map.Entry<String,String> binding : bound.entrySet()) set(binding.getKey(), control.valueOf(binding.getValue()));
 }

 protected void reset() { }

 /** The user has changed the property: the variable that it follows changes too. */
 protected void changed(String _property, Object _value) {
  String variable = bound.get(_property);
  if (variable != null) control.variableChanged(variable, _value);
 }

 /** Runs the action of the property, if any, and then the element's second action. */
 protected void action(String _property) {
  for (String key : new String[] { _property, "_ejs_SecondAction_" }) {
   if (actions.containsKey(key)) control.invoke(actions.get(key));
  }
 }

 /** Applies a property's value; the properties of all elements are handled here. */
 protected void set(String _property, Object _value) {
  switch (_property) {
   case "parent" -> {
    Object parent = control.getElement((String) _value).getObject();
    if (object instanceof Element element) ((PlottingPanel2D) parent).addElement(element);
    else ((Container) parent).add((Component) object, position);
   }
   case "position" -> position = Character.toUpperCase(((String) _value).charAt(0)) + ((String) _value).substring(1);
   case "size" -> {
    int[] size = ints(_value);
    if (object instanceof Window window) window.setSize(size[0], size[1]);
    else ((JComponent) object).setPreferredSize(new Dimension(size[0], size[1]));
   }
   case "location" -> {
    int[] point = ints(_value);
    if (object instanceof Window window) window.setLocation(EjsControl.screenOrigin.x + point[0], EjsControl.screenOrigin.y + point[1]);
   }
   case "layout" -> ((Container) object).setLayout(layout((String) _value));
   case "background" -> ((Component) object).setBackground(color(_value));
   case "tooltip" -> ((JComponent) object).setToolTipText((String) _value);
   // The etched border is the one border that this stand-in draws.
   case "borderType" -> ((JComponent) object).setBorder(BorderFactory.createEtchedBorder());
   default -> { }
  }
 }

 /** Layouts such as border:0,0, border, FLOW:left,0,0 and GRID:1,4,0,0. */
 private static LayoutManager layout(String _layout) {
  String[] kind = _layout.split(":");
  switch (kind[0].toLowerCase()) {
   case "flow":
    String align = kind[1].substring(0, kind[1].indexOf(','));
    int[] gaps = ints(kind[1].substring(align.length() + 1));
    return new FlowLayout(align.equals("left") ? FlowLayout.LEFT : align.equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER, gaps[0], gaps[1]);
   case "grid":
    int[] grid = ints(kind[1]);
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
   default:
    if (kind.length == 1) return new BorderLayout();
    int[] border = ints(kind[1]);
    return new BorderLayout(border[0], border[1]);
  }
 }

 /** Whole numbers such as "585,605". */
 protected static int[] ints(Object _value) {
  return Arrays.stream(((String) _value).split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
 }

 protected static double number(Object _value) { return ((Number) _value).doubleValue(); }

 /** A colour name such as GREEN, or "r,g,b". */
 protected static Color color(Object _value) {
  String name = (String) _value;
  if (name.contains(",")) {
   int[] rgb = ints(name);
   return new Color(rgb[0], rgb[1], rgb[2]);
  }
  try { return (Color) Color.class.getField(name.toUpperCase()).get(null); }
  catch (ReflectiveOperationException _exc) { throw new IllegalArgumentException("Not a colour: " + name); }
 }

 /** Shows the image on the button or, where the image is missing, its name. */
 protected static void image(AbstractButton _button, String _path) {
  URL url = ResourceLoader.getResource(_path);
  _button.setIcon(url == null ? null : new ImageIcon(url));
  _button.setText(url == null ? _path.replaceAll(".*/|\\..*", "") : null);
 }
}
