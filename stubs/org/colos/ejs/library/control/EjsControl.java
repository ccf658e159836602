/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A view: named elements, whose properties are constants or follow the view's variables, and
 * targets, whose methods the elements' action strings call.
 */
public abstract class EjsControl {
 private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
 static Point screenOrigin = new Point();
 private final Simulation simulation;
 final String windowRef;
 private final Map<String,Object> targets = new LinkedHashMap<>(), variables = new HashMap<>();
 private final Map<String,String> listeners = new HashMap<>();
 private final Map<String,ControlElement> elements = new LinkedHashMap<>();
 private boolean updateSimulation = true;

 /**
  * With a window reference, the frame of that name is built as a panel, for another program to
  * place in its own frame.
  */
 public EjsControl(Simulation _simulation, String _windowRef, Frame _frame) {
  simulation = _simulation;
  windowRef = _windowRef;
 }

 /** Places the windows on that screen; a screen that does not exist throws. */
 public static void setDefaultScreen(int _screen) {
  screenOrigin = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[_screen].getDefaultConfiguration().getBounds().getLocation();
 }

 /** Copies the model's values into the view variables. */
 public abstract void propagateValues();

 public void addTarget(String _name, Object _target) { targets.put(_name, _target); }
 public void addListener(String _variable, String _action) { listeners.put(_variable, _action); }
 /** While off, a change that the user makes in an element does not reach the model. */
 public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }
 public void setUserCodebase(URL _codebase) { ResourceLoader.addSearchPath(_codebase.toString()); }

 public void initialize() { propagateValues(); }

 public void update() {
  propagateValues();
  for (ControlElement element : elements.values()) element.update();
 }

 /** Shows the windows that waited for the first reset. */
 public void reset() {
  for (ControlElement element : elements.values()) element.reset();
 }

 /** This stand-in has no trace elements, so there is nothing to clear. */
 public void resetTraces() { }

 /** Offers the simulation's description pages on the popup menu of each element. */
 public void addElementsMenuEntries() {
  for (ControlElement element : elements.values()) {
   if (element.getObject() instanceof JComponent component) component.setComponentPopupMenu(simulation.descriptionMenu);
  }
 }

 public ControlElement addElement(ControlElement _element, String _name) {
  _element.init(this, _name);
  elements.put(_name, _element);
  return _element;
 }

 public ControlElement getElement(String _name) { return elements.get(_name); }
 public Component getComponent(String _name) { return (Component) getElement(_name).getObject(); }

 public void setValue(String _name, Object _value) { variables.put(_name, _value); }
 public double getDouble(String _name) { return ((Number) variables.get(_name)).doubleValue(); }
 public String getString(String _name) { return (String) variables.get(_name); }
 public boolean getBoolean(String _name) { return (Boolean) variables.get(_name); }
 boolean hasVariable(String _name) { return variables.containsKey(_name); }

 /** An element has changed a variable: it goes into the model through the variable's listener. */
 void variableChanged(String _name, Object _value) {
  variables.put(_name, _value);
  if (updateSimulation && listeners.containsKey(_name)) invoke(listeners.get(_name));
 }

 /** The value of a variable, or of an expression in %...%: a variable or a method call. */
 Object valueOf(String _reference) {
  String expression = _reference.replace("%", "");
  return expression.endsWith(")") ? invoke(expression) : variables.get(expression);
 }

 /**
  * Calls an action string such as _model.m(), updateAfterModelAction() or apply("x"): the method
  * of the named target, or of the first target that has it.
  */
 Object invoke(String _action) {
  Matcher call = ACTION.matcher(_action);
  if (!call.matches()) throw new IllegalArgumentException("Not an action: " + _action);
  Object[] arguments = call.group(3) == null ? new Object[0] : new Object[] { call.group(3) };
  Class<?>[] types = call.group(3) == null ? new Class<?>[0] : new Class<?>[] { String.class };
  for (Map.Entry<String,Object> target : targets.entrySet()) {
   if (call.group(1) != null && !call.group(1).equals(target.getKey())) continue;
   try { return target.getValue().getClass().getMethod(call.group(2), types).invoke(target.getValue(), arguments); }
   catch (NoSuchMethodException _exc) { }
   catch (ReflectiveOperationException _exc) { throw new IllegalStateException(_action, _exc.getCause()); }
  }
  throw new IllegalArgumentException("No target for " + _action);
 }
}
