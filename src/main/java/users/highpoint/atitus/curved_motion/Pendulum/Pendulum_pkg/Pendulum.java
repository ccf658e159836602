/*
 * Simulates a simple pendulum by integrating the angle theta and angular speed omega with an ODE
 * solver and deriving the bob's position, velocity, acceleration and force components for display.
 * The model variables are public fields shared by the view, the inner ODE class and the
 * derived-variable method. The constructor builds a PendulumSimulation, which creates the view and
 * calls reset(). _stepModel advances the ODE and _updateModel recomputes derived values, each only
 * while its page is enabled. View callbacks pause, play, step or reset the run, or move the bob
 * through newPosition.
 */
package users.highpoint.atitus.curved_motion.Pendulum.Pendulum_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;

public class Pendulum extends Model {

 /**
  * Passes recompile false, so PendulumSimulation calls reset() before it turns autoplay off.
  */
 public Pendulum() {
  this(null, null, null, null, null, false);
 }         

 public Pendulum(String[] _arguments) {
  this(null, null, null, null, _arguments, true); 
 }         

 /**
  * _simulation and _view are first assigned inside the PendulumSimulation constructor; they are
  * set again here from the returned objects, and arguments are processed only once the view
  * exists.
  */
 public Pendulum(String ejsRef, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean recompile) { 
  __theArguments = _arguments; __theApplet = _applet;
  NumberFormat _nf = NumberFormat.getInstance();
  if (_nf instanceof DecimalFormat) {
   DecimalFormatSymbols _symbols = ((DecimalFormat) _nf).getDecimalFormatSymbols();
   _symbols.setDecimalSeparator('.');
   ((DecimalFormat) _nf).setDecimalFormatSymbols(_symbols);
  }
  _simulation = new PendulumSimulation(this, ejsRef, _frame, _codebase, recompile);
  _view       = (PendulumView)_simulation.getView();
  _simulation.processArguments( _arguments );
 } 

 public View _getView () {
  return _view;
 }

 public Simulation _getSimulation () {
  return _simulation;
 }

 /**
  * PendulumSimulation hands this to setStepsPerDisplay, so the display is refreshed after every
  * ODE step.
  */
 public int _getPreferredStepsPerDisplay() {
  return 1;
 }

 /**
  * A static method that returns the String name of the Ejs model that is used to construct this Java model.
  */
 public static String _getEjsModel() {
  return "users/highpoint/jdoe/curved-motion/Pendulum/Pendulum.xml";
 }

 /**
  * A static method that returns the String path of the container folder of the Ejs model that is used to construct this Java model.
  */
 public static String _getModelDirectory() {
  return "users/highpoint/jdoe/curved-motion/Pendulum/";
 }

 /**
  * A static method that returns the preferred applet Dimension of the Ejs model.
  */
 public static Dimension _getEjsAppletDimension() {
  return new Dimension(575,595);
 }

 /**
  * A static method that returns the resources name set with all those files that must be included the .jar file.
  */
 public static Set<String> _getEjsResources() {
  Set<String> __theResourceSet = new HashSet<String>( );
  __theResourceSet.add("users/highpoint/jdoe/curved-motion/Pendulum/Pendulum/pendulum.jpg");
  __theResourceSet.add("users/highpoint/jdoe/curved-motion/Pendulum/Pendulum/.DS_Store");
  __theResourceSet.add("users/highpoint/jdoe/curved-motion/Pendulum/Pendulum/pendulum.jpg");
  return __theResourceSet;
 }

 /**
  * Reads launch options before any model is built: "-_lookAndFeel" must be followed by a name,
  * which it consumes, and the later of the two decoration flags wins. A look and feel is applied
  * only when one is named.
  */
 public static void _common_initialization(String[] _arguments) {
  String _theLookAndFeel = null;
  boolean _decorateFrames = true;
  if (_arguments != null) {
   for(int _cont = 0; _cont < _arguments.length; _cont++) {
    if (_arguments[_cont].equals("-_lookAndFeel")) {
     _theLookAndFeel = _arguments[++_cont];
    } else if (_arguments[_cont].equals("-_decorateWindows")) { _decorateFrames = true; } else if (_arguments[_cont].equals("-_doNotDecorateWindows")) { _decorateFrames = false; } 
   } 
  }
  if ( _theLookAndFeel != null) OSPRuntime.setLookAndFeel(_decorateFrames, _theLookAndFeel);

        /**
   * Set resource searching here
   */

  ResourceLoader.addSearchPath("users/highpoint/jdoe/curved-motion/Pendulum/");

  boolean ejsToolsInPath = false;
  // When the osp_ejs property exists the library path is set here; otherwise the same path is set
  // at the end of the method.
  try { if(System.getProperty("osp_ejs") != null) { Simulation.setPathToLibrary("/Users/jdoe/Developer/ejs/EJS_4.2/bin/config/"); ejsToolsInPath = true; } } catch(Exception exc) { }

        // A missing or non-numeric "screen" property throws, and the exception is ignored, so the
        // default screen stays in place.
        try { org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception exc) { }

  if(!ejsToolsInPath) {
   Simulation.setPathToLibrary("/Users/jdoe/Developer/ejs/EJS_4.2/bin/config/");
  }
 }

 /**
  * A static method to run this Model.
  */
 public static void main(String[] _arguments) {
  _common_initialization(_arguments);
  new Pendulum(_arguments); 
 }

 /**
  * A static method to run just the Model EjsJComponent.
  */
 public static JComponent getModelPane(String[] _arguments, JFrame theFrame) {
  _common_initialization(_arguments);
  // Builds the model bound to the "pendulumFrame" element so that element can be returned as an
  // embeddable component.
  Pendulum _pendulum =new Pendulum( "pendulumFrame", theFrame, null, null, _arguments, true);
  return (JComponent) _pendulum._getView().getComponent("pendulumFrame");
 }



  static {
// Runs once, when the class loads, before any instance exists.
ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
 }
 public Pendulum _model = this;

 public PendulumSimulation _simulation = null;
 public PendulumView _view      = null;

	// Model variables
 public double t = 0;
 /**
  * Used as both the outer and internal step size of the solver on every step.
  */
 public double dt = 0.02;
 /**
  * Measured in radians from the downward vertical, since the bob sits at x = L sin(theta), y = -L
  * cos(theta).
  */
 public double theta = 0.75;
 public double omega = 0;
 public double g = 9.8;
 public double L = 1;
 public double m = 1;
 /**
  * Set to the formatted angle while the bob is dragged and set back to null on release.
  */
 public String dragMsg = null;
 public String startMsg = "Drag the pendulum.";
 public boolean showVelocity;
 public boolean showFnet;
 public boolean showFrad;
 public boolean showFtan;
 public double x = 1;
 public double y = 0;
 /**
  * Field initializers run in declaration order, so these use theta 0.75 and omega 0: every value
  * is zero except Ftan = -1*9.8*sin(0.75), about -6.68, and the Ftan components.
  */
 public double vx = omega*L*Math.cos(theta);
 public double vy = omega*L*Math.sin(theta);
 public double ax = -omega*omega*L*Math.sin(theta);
 public double ay = omega*omega*L*Math.cos(theta);
 public double Fx = m*ax;
 public double Fy = m*ay;
 public double Frad = omega*omega*L*Math.cos(theta);
 public double Ftan = -m*g*Math.sin(theta);
 public double Fradx = Frad*Math.cos(theta+Math.PI/2);
 public double Frady = Frad*Math.cos(theta);
 public double Ftanx = Ftan*Math.cos(theta);
 public double Ftany = Ftan*Math.cos(Math.PI/2 - theta);
 public double FArrowScale = 0.05;

 /**
  * Restores the same values as the field initializers and re-enables both pages. The ODE object is
  * created last, so its constructor copies the restored theta, omega and t into the solver state
  * and replaces the previous "Pendulum ODE" entry in _privateOdesList.
  */
 public void _resetModel() {
  _isEnabled_evolution1 = true;
  _isEnabled_constraints1 = true;
  t = 0;
  dt = 0.02;
  theta = 0.75;
  omega = 0;
  g = 9.8;
  L = 1;
  m = 1;
  dragMsg = null;
  startMsg = "Drag the pendulum.";
  x = (L); // x position of bob
  y = 0; // y position of bob
  vx = omega*L*Math.cos(theta); // x component of bob's velocity
  vy = omega*L*Math.sin(theta); // y component of bob's velocity
  ax = -omega*omega*L*Math.sin(theta); // x component of bob's acceleration
  ay = omega*omega*L*Math.cos(theta); // y component of bob's acceleration
  Fx = m*ax; // x component of net force
  Fy = m*ay; // y component of net force
  Frad = omega*omega*L*Math.cos(theta); // radial net force
  Ftan = -m*g*Math.sin(theta); // tangential net force
  Fradx = Frad*Math.cos(theta+Math.PI/2); // radial net force converted to x component
  Frady = Frad*Math.cos(theta); // radial net force converted to y component
  Ftanx = Ftan*Math.cos(theta); // tangential net force converted to x component
  Ftany = Ftan*Math.cos(Math.PI/2 - theta); // tangential net force converted to y component
  FArrowScale = 0.05; // scale down the length of the arrow by this much
  _ODEi_evolution1 = new _ODE_evolution1();
 }

 /**
  * Applies the current dt and tolerances to each registered solver.
  */
 public void _initializeSolvers() { 
  for (__PrivateODE ode : _privateOdesList.values()) ode.__initializeSolver();  
 }

 public void _initializeModel() {
  _resetSolvers();
 }

 /**
  * The solver is not rebuilt here; it is flagged so the next __stepODE calls reinitialize() from
  * the current state.
  */
 public void _resetSolvers() { 
  _ODEi_evolution1.__resetSolver();
  _external.resetIC();
}

 public void _stepModel() {
  if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
 }

 public void _updateModel() {
  if (_isEnabled_constraints1) _constraints1();
 }

 /**
  * After this, _stepModel would fail on the null ODE until _resetModel creates a new one.
  */
 public void _freeMemory() {
  _ODEi_evolution1 = null;
  System.gc();
 }

 private interface __PrivateODE extends ODE {
   public ODEInterpolatorEventSolver __getEventSolver();
   public void __setSolverClass(Class<?> solverClass);
   public void __initializeSolver();
 }
 /**
  * Filled by the _ODE_evolution1 constructor, keyed by the page name "Pendulum ODE".
  */
 protected Hashtable<String,__PrivateODE> _privateOdesList  = new Hashtable<String,__PrivateODE>();
 public ODEInterpolatorEventSolver _getEventSolver(String _odeName) {
  try{
   // An unknown name makes get return null; the resulting exception is caught and null is
   // returned.
   return _privateOdesList.get(_odeName).__getEventSolver();
  }catch (Exception _exc) {
  }
  return null;
 }
 public void _setSolverClass(String _odeName, Class<?> _solverClass) {
  try{
   _privateOdesList.get(_odeName).__setSolverClass(_solverClass);
  }catch (Exception _exc) {
   System.err.println("There is no ODE with this name "+_odeName);
  }
 }
 // External apps
 public String _externalInitCommand(String _appName) {
  return null;
 }
 public void _externalSetValues(boolean _isValid, ExternalApp _externalApp) {
 }
 public void _externalGetValues(boolean _isValid, ExternalApp _externalApp) {
 }
 /**
  * Its initial conditions are reset together with the ODE solver in _resetSolvers.
  */
 private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	// Methods
 public void _constraints1() {
  // Recomputes all derived quantities from theta and omega. Velocity is the time derivative of the
  // position, tangent to the circle, and the radial force m(vx^2+vy^2)/L equals m*omega^2*L.
  x = L*Math.sin(theta); // x position of bob,
  y = -L*Math.cos(theta); // y position of bob,
  vx = omega*L*Math.cos(theta); // x component of bob's velocity, % definition
  vy = omega*L*Math.sin(theta); // y component of bob's velocity, % definition
  ax = -omega*omega*L*Math.sin(theta); // x component of bob's acceleration, % definition
  ay = omega*omega*L*Math.cos(theta); // y component of bob's acceleration, % definition
  Frad = m*(vx*vx + vy*vy)/L; // radial net force
  Ftan = -m*g*Math.sin(theta); // tangential net force
  // The radial force points toward the pivot along (-sin theta, cos theta), and the tangential
  // force acts along (cos theta, sin theta).
  Fradx = Frad*Math.cos(theta+Math.PI/2); // radial net force converted to x component
  Frady = Frad*Math.cos(theta); // radial net force converted to y component
  Ftanx = Ftan*Math.cos(theta); // tangential net force converted to x component
  Ftany = Ftan*Math.cos(Math.PI/2 - theta); // tangential net force converted to y component
  // At theta 0.75 and omega 0 the radial force is 0 and Ftan is about -6.68, so Fx is about
  // -6.68*0.732 = -4.89.
  Fx = Fradx + Ftanx;
  Fy = Frady + Ftany;

 }

 /**
  * Turns a dragged point into an angle and snaps the bob back onto the circle of radius L. For
  * example, x 0.5, y -0.5 gives theta = atan2(0.5, 0.5), about 0.785, and the bob is placed at
  * (0.707, -0.707). The bob restarts from rest at t 0, and because theta, omega and t changed, the
  * next __pushState makes the solver reinitialize.
  */
 public void newPosition() {
  theta = Math.atan2(x,-y);
  x = (L*Math.sin(theta));
  y = (-L*Math.cos(theta));
  omega = 0;
  vx = 0;
  vy = 0;
  t = 0;
  _view.resetTraces();

 }

 /**
  * All four bounds are 1.2 L from the pivot, so a bob at distance L stays inside the plot with
  * some margin.
  */
 public double _method_for_PlottingPanel_minimumX() {
  return (-L*1.2);
 }

 public double _method_for_PlottingPanel_maximumX() {
  return (L*1.2);
 }

 public double _method_for_PlottingPanel_minimumY() {
  return (-L*1.2);
 }

 public double _method_for_PlottingPanel_maximumY() {
  return (L*1.2);
 }

 /**
  * Pausing first keeps the solver from moving the bob while it is being dragged.
  */
 public void _method_for_bob2d_pressAction() {
  _pause();
 }

 public void _method_for_bob2d_dragAction() {
  newPosition();
  // Shows the angle to three decimals while dragging.
  dragMsg = ("$\\theta$ = "+_format(theta,"0.000"));
 }

 public void _method_for_bob2d_releaseAction() {
  dragMsg = null;
 }

 public void _method_for_startStop_actionOn() {
  // Clearing the prompt means it is not shown again after the first start.
  startMsg = null;
  _play();
 }

 public void _method_for_startStop_actionOff() {
  _pause();
 }

 public void _method_for_step_action() {
  _step();
 }

 public void _method_for_reset_action() {
  _reset();
 }


	// Support for relative pages
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  /**
   * Both names are checked separately, and a name matching neither only prints a warning. Toggling
   * the ODE page also flags the solver, so stepping resumes from the current state.
   */
  public void _setPageEnabled(String _pageName, boolean _isEnabled) {
   boolean _found = false;
   if ("Pendulum ODE".equals(_pageName)) {  _found= true;
    _isEnabled_evolution1 = _isEnabled;
    _resetSolvers();
   }
   if ("Compute derived variables".equals(_pageName)) {  _found= true;
    _isEnabled_constraints1 = _isEnabled;
   }
   if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }

 // ODE classes
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Wraps the pendulum equations in a solver, with a state array that the solver advances in
   * place.
   */
  private class _ODE_evolution1 implements __PrivateODE {
   private ODESolverInterpolator __solver = null;
   private ODEInterpolatorEventSolver __eventSolver = null;
   private Class<?> __solverClass = null;
   private double[] __state = null;
   private boolean __ignoreErrors = false;
   /**
    * Set whenever the model values differ from the solver state, so the next step calls
    * reinitialize() first.
    */
   private boolean __mustReinitialize = true;

   _ODE_evolution1() {
    __solverClass = org.opensourcephysics.numerics.rk.CashKarp45.class;
    __instantiateSolver();
    // Registers under the same name that _setPageEnabled and _getEventSolver look up.
    _privateOdesList.put("Pendulum ODE", this) ;
   }	

   public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }
   public void __setSolverClass(Class<?> _solverClass) {
    __solverClass = _solverClass;
    __instantiateSolver();
    __initializeSolver();
   }
   /**
    * The solver is created by reflection through a constructor taking an ODE. If that fails, the
    * stack trace is printed and the event solver is still built around whatever __solver holds.
    */
   private void __instantiateSolver() {
    __state = new double[3];
    __pushState();
    try {
     __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
    } catch (Exception _error) { _error.printStackTrace(); }
    __eventSolver = new ODEInterpolatorEventSolver(__solver);
   }
   public void __initializeSolver() {
    __eventSolver.initialize(dt);
    __eventSolver.setBestInterpolation(false);
    __eventSolver.setMaximumInternalSteps(10000);
    __eventSolver.setEstimateFirstStep(false);
    __eventSolver.setEnableExceptions(false);
    __eventSolver.setTolerances(0.001,0.001);
    __mustReinitialize = true;
   }

   /**
    * Copies theta, omega and t into slots 0, 1 and 2. getRate and __stepODE read the same order.
    * Any value changed outside the solver, for example by a drag or reset, flags reinitialization.
    */
   private void __pushState() {
    int _i = 0;
    if (__state[_i] != theta) __mustReinitialize = true;
    __state[_i++] = theta;
    if (__state[_i] != omega) __mustReinitialize = true;
    __state[_i++] = omega;
    if (__state[_i] != t) __mustReinitialize = true;
    __state[_i++] = t;
   }
   public void __resetSolver() {
    __mustReinitialize = true;
   }

   /**
    * Yes suppresses later error dialogs, Cancel pauses the run, and No continues and asks again at
    * the next error.
    */
   private void __errorAction() {
    if (__ignoreErrors) return;
    System.err.println( __eventSolver.getErrorMessage() );
    int option = JOptionPane.showConfirmDialog(_view.getComponent( _simulation.getMainWindow()),
                                               PendulumSimulation.getEjsString("ODEError.Continue"),  PendulumSimulation.getEjsString("Error"),   JOptionPane.YES_NO_CANCEL_OPTION);
    if (option == JOptionPane.YES_OPTION) {
     __ignoreErrors = true;
    } else if (option == JOptionPane.CANCEL_OPTION) _pause();
   }

   void __stepODE() {
    // Step size and tolerances are reapplied each step, so a changed dt takes effect on the next
    // step.
    __eventSolver.setStepSize(dt);
    __eventSolver.setInternalStepSize(dt);
    __eventSolver.setMaximumInternalSteps(10000);
    __eventSolver.setTolerances(0.001,0.001);
    __pushState();
    if (__mustReinitialize) {
     __eventSolver.reinitialize();
     __mustReinitialize = false;
    }
    // The solver writes the new values into __state, which is why they are copied back into the
    // model fields. A NaN result is treated as a solver error.
    double _errorCode = __eventSolver.step();
    int _i = 0;
    theta = __state[_i++];
    omega = __state[_i++];
    t = __state[_i++];

    if (Double.isNaN(_errorCode)) __errorAction(); 
   } 

   public double[] getState() { return __state; }
   /**
    * Computes theta' = omega, omega' = -(g/L) sin(theta) and t' = 1 from the trial state passed
    * in; the local theta and omega hide the model fields. At theta 0.75 with g 9.8 and L 1, omega'
    * is about -6.68.
    */
   public void getRate(double[] _state, double[] _rate) {
    _rate[_rate.length-1] = 0; // time is the last variable 
    int _i = -1;
    double theta = _state[++_i];
    double omega = _state[++_i];
    _i = -1;
    _rate[++_i] = omega;
    _rate[++_i] = -(g/L)*Math.sin(theta);
    _rate[++_i] = 1;

   } 
  }

}
