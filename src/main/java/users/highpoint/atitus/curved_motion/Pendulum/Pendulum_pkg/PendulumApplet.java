/*
 * Runs the pendulum as an applet. It adds resource search paths, builds a Pendulum bound to the
 * parent frame when one exists and unbound otherwise, and forwards reset, initialize and stop to
 * that model.
 */
package users.highpoint.atitus.curved_motion.Pendulum.Pendulum_pkg;

import java.awt.Frame;

import org.opensourcephysics.display.OSPRuntime;

public class PendulumApplet extends org.colos.ejs.library.LauncherApplet {

 public void init() {
  super.init();
  org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/highpoint/jdoe/curved-motion/Pendulum/");

  org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/highpoint/jdoe/curved-motion/Pendulum/");
  if ((getParentFrame() != null)&&(getParentFrame() instanceof Frame)) {
   _model = new Pendulum( "pendulumFrame", getParentFrame(), getCodeBase(), this, null, true);
   _simulation = _model._getSimulation();
   _view       = _model._getView();
  }	else {
   _model = new Pendulum(null, null, getCodeBase(), this, null, true);
   _simulation = _model._getSimulation();
   _view       = _model._getView();
  }
  _simulation.initEmersion();
 }

 public void _reset() {
  _model._reset();
 }

 public void _initialize() {
  _model._initialize();
 }

 /**
  * Leaving the applet page calls the model's exit handling.
  */
 public void stop() {
  _model._onExit();
 }


  static { OSPRuntime.loadExportTool = false; }
}
