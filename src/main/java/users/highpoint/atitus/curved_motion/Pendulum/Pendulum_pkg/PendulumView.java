/*
 * Builds the Swing window and 2D drawing for a pendulum simulation and keeps 28 named variables in
 * step between the Pendulum model's fields and this control's variable table. The constructor
 * links model and view, builds every element on the event dispatch thread, runs two updates and
 * then registers one listener per variable. read(String) copies one view value into the model
 * field. propagateValues copies model fields back into the view, skipping any variable that
 * blockVariable has flagged. reset restores fixed element properties and clears every flag.
 */
package users.highpoint.atitus.curved_motion.Pendulum.Pendulum_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * This class is the default view of the pendulum simulation
 */
class PendulumView extends EjsControl implements View {
	/**
	 * Supplies the play and pause state pushed by propagateValues, and the translateString lookups
	 * that createControl and reset use for titles, texts, sizes and icons.
	 */
	private PendulumSimulation  _simulation;
	/**
	 * Taken from simulation.getModel(). read and propagateValues read and write its fields
	 * directly, and the action strings of the elements call its methods.
	 */
	private Pendulum _model;
	// Declare the elements of the view
	public   Component pendulumFrame;
	public      PlottingPanel2D PlottingPanel;
	public         ElementSegment arm;
	public         ElementShape bob2d;
	public         ElementArrow vArrow;
	public         ElementArrow fRadArrow;
	public         ElementArrow fTanArrow;
	public         ElementArrow fNetArrow;
	public     JPanel controlPanel;
	public       JPanel showPanel;
	public         JLabel show;
	public         JCheckBox showVelocity;
	public         JCheckBox showFrad;
	public         JCheckBox showFtan;
	public         JCheckBox showFnet;
	public      JPanel buttonPanel;
	public         JButton startStop;
	public         JButton step;
	public         JButton reset;
	
	/**
	 * One flag per synchronized variable, all true at start. blockVariable(name) clears a flag,
	 * which stops propagateValues from pushing that model field. read(name) and reset set the flag
	 * back to true.
	 */
	private boolean __t_canBeChanged__ = true,
		__dt_canBeChanged__ = true,
		__theta_canBeChanged__ = true,
		__omega_canBeChanged__ = true,
		__g_canBeChanged__ = true,
		__L_canBeChanged__ = true,
		__m_canBeChanged__ = true,
		__dragMsg_canBeChanged__ = true,
		__startMsg_canBeChanged__ = true,
		__showVelocity_canBeChanged__ = true,
		__showFnet_canBeChanged__ = true,
		__showFrad_canBeChanged__ = true,
		__showFtan_canBeChanged__ = true,
		__x_canBeChanged__ = true,
		__y_canBeChanged__ = true,
		__vx_canBeChanged__ = true,
		__vy_canBeChanged__ = true,
		__ax_canBeChanged__ = true,
		__ay_canBeChanged__ = true,
		__Fx_canBeChanged__ = true,
		__Fy_canBeChanged__ = true,
		__Frad_canBeChanged__ = true,
		__Ftan_canBeChanged__ = true,
		__Fradx_canBeChanged__ = true,
		__Frady_canBeChanged__ = true,
		__Ftanx_canBeChanged__ = true,
		__Ftany_canBeChanged__ = true,
		__FArrowScale_canBeChanged__ = true;

	// Constructor
	public PendulumView(PendulumSimulation simulation, String _ref, Frame frame) {
		super(simulation,_ref,frame);
		_simulation = simulation;
		// The cast assumes getModel() returns a Pendulum. The back-reference on the next line lets
		// the model reach this view.
		_model = (Pendulum) simulation.getModel();
		_model._view = this;
		// Registers the simulation and model under the names that the action strings use, such as
		// "_model._method_for_step_action()". These strings can only resolve once the targets are
		// added.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		_model._resetModel(); // Initialize model so that later on EJS will do a model -> GUI initialization
		initialize();
		// Updates to the simulation stay switched off while elements and solvers are built. They
		// are switched back on at the end of the setup sequence.
		setUpdateSimulation(false);
		// If the jnlp.codebase property is absent or is not a valid URL, the exception is
		// swallowed and no user codebase is set.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
		catch(Exception exc) {}
		// This first update runs before any element exists. The second update, after the solvers
		// are initialized, refreshes all elements.
		update();
		// Swing components are built on the event dispatch thread. invokeAndWait blocks until
		// createControl returns, so the menu entries and later updates see the element fields set.
		// If it fails, the stack trace is printed and construction goes on.
		if(SwingUtilities.isEventDispatchThread()) createControl();
		else {
			try { SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); }}); } 
			catch (InvocationTargetException e) { e.printStackTrace(); }
			catch (InterruptedException e) { e.printStackTrace();	}
		}
		addElementsMenuEntries();
		_model._initializeSolvers();
		update(); // Update all elements and variable values
		setUpdateSimulation(true);
		// Each entry attaches the action apply("name") to one of the 28 variables. These are the
		// same names that read(String), propagateValues, blockVariable and reset handle.
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("theta","apply(\"theta\")");
		addListener("omega","apply(\"omega\")");
		addListener("g","apply(\"g\")");
		addListener("L","apply(\"L\")");
		addListener("m","apply(\"m\")");
		addListener("dragMsg","apply(\"dragMsg\")");
		addListener("startMsg","apply(\"startMsg\")");
		addListener("showVelocity","apply(\"showVelocity\")");
		addListener("showFnet","apply(\"showFnet\")");
		addListener("showFrad","apply(\"showFrad\")");
		addListener("showFtan","apply(\"showFtan\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("ax","apply(\"ax\")");
		addListener("ay","apply(\"ay\")");
		addListener("Fx","apply(\"Fx\")");
		addListener("Fy","apply(\"Fy\")");
		addListener("Frad","apply(\"Frad\")");
		addListener("Ftan","apply(\"Ftan\")");
		addListener("Fradx","apply(\"Fradx\")");
		addListener("Frady","apply(\"Frady\")");
		addListener("Ftanx","apply(\"Ftanx\")");
		addListener("Ftany","apply(\"Ftany\")");
		addListener("FArrowScale","apply(\"FArrowScale\")");
	}

	/**
	 * Does nothing. All copying from view to model goes through read(String).
	 */
	public void read() { }

	/**
	 * Compares the name with each of the 28 variable names in turn. On the single match it copies
	 * the view value into the model field, using getDouble, getString or getBoolean to suit the
	 * field type, and unblocks that variable. An unknown or null name matches nothing, so nothing
	 * changes. For example, read("theta") sets _model.theta to the view's theta value and
	 * re-enables pushing of theta.
	 */
	public void read(String _name) {
		if("t".equals(_name)) { // Read variable t
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if("dt".equals(_name)) { // Read variable dt
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if("theta".equals(_name)) { // Read variable theta
			_model.theta = getDouble("theta");
			__theta_canBeChanged__ = true;
		}
		if("omega".equals(_name)) { // Read variable omega
			_model.omega = getDouble("omega");
			__omega_canBeChanged__ = true;
		}
		if("g".equals(_name)) { // Read variable g
			_model.g = getDouble("g");
			__g_canBeChanged__ = true;
		}
		if("L".equals(_name)) { // Read variable L
			_model.L = getDouble("L");
			__L_canBeChanged__ = true;
		}
		if("m".equals(_name)) { // Read variable m
			_model.m = getDouble("m");
			__m_canBeChanged__ = true;
		}
		// The two message strings are shown in the bottom-left and bottom-right corners of the
		// plotting panel.
		if("dragMsg".equals(_name)) { // Read variable dragMsg
			_model.dragMsg = getString("dragMsg");
			__dragMsg_canBeChanged__ = true;
		}
		if("startMsg".equals(_name)) { // Read variable startMsg
			_model.startMsg = getString("startMsg");
			__startMsg_canBeChanged__ = true;
		}
		// The four boolean variables are bound both to the check boxes and to the visible property
		// of the arrows.
		if("showVelocity".equals(_name)) { // Read variable showVelocity
			_model.showVelocity = getBoolean("showVelocity");
			__showVelocity_canBeChanged__ = true;
		}
		if("showFnet".equals(_name)) { // Read variable showFnet
			_model.showFnet = getBoolean("showFnet");
			__showFnet_canBeChanged__ = true;
		}
		if("showFrad".equals(_name)) { // Read variable showFrad
			_model.showFrad = getBoolean("showFrad");
			__showFrad_canBeChanged__ = true;
		}
		if("showFtan".equals(_name)) { // Read variable showFtan
			_model.showFtan = getBoolean("showFtan");
			__showFtan_canBeChanged__ = true;
		}
		// Position, velocity, acceleration and force components follow the same pattern. The
		// drawing elements use x and y for placement, and the vector components for arrow sizes.
		if("x".equals(_name)) { // Read variable x
			_model.x = getDouble("x");
			__x_canBeChanged__ = true;
		}
		if("y".equals(_name)) { // Read variable y
			_model.y = getDouble("y");
			__y_canBeChanged__ = true;
		}
		if("vx".equals(_name)) { // Read variable vx
			_model.vx = getDouble("vx");
			__vx_canBeChanged__ = true;
		}
		if("vy".equals(_name)) { // Read variable vy
			_model.vy = getDouble("vy");
			__vy_canBeChanged__ = true;
		}
		if("ax".equals(_name)) { // Read variable ax
			_model.ax = getDouble("ax");
			__ax_canBeChanged__ = true;
		}
		if("ay".equals(_name)) { // Read variable ay
			_model.ay = getDouble("ay");
			__ay_canBeChanged__ = true;
		}
		if("Fx".equals(_name)) { // Read variable Fx
			_model.Fx = getDouble("Fx");
			__Fx_canBeChanged__ = true;
		}
		if("Fy".equals(_name)) { // Read variable Fy
			_model.Fy = getDouble("Fy");
			__Fy_canBeChanged__ = true;
		}
		if("Frad".equals(_name)) { // Read variable Frad
			_model.Frad = getDouble("Frad");
			__Frad_canBeChanged__ = true;
		}
		if("Ftan".equals(_name)) { // Read variable Ftan
			_model.Ftan = getDouble("Ftan");
			__Ftan_canBeChanged__ = true;
		}
		if("Fradx".equals(_name)) { // Read variable Fradx
			_model.Fradx = getDouble("Fradx");
			__Fradx_canBeChanged__ = true;
		}
		if("Frady".equals(_name)) { // Read variable Frady
			_model.Frady = getDouble("Frady");
			__Frady_canBeChanged__ = true;
		}
		if("Ftanx".equals(_name)) { // Read variable Ftanx
			_model.Ftanx = getDouble("Ftanx");
			__Ftanx_canBeChanged__ = true;
		}
		if("Ftany".equals(_name)) { // Read variable Ftany
			_model.Ftany = getDouble("Ftany");
			__Ftany_canBeChanged__ = true;
		}
		if("FArrowScale".equals(_name)) { // Read variable FArrowScale
			_model.FArrowScale = getDouble("FArrowScale");
			__FArrowScale_canBeChanged__ = true;
		}
	}

	/**
	 * Copies model values into the view. _isPlaying and _isPaused are always pushed from the
	 * simulation. Each model field is pushed only while its flag is true. For example, after
	 * blockVariable("x") the view keeps its own x until read("x") or reset sets the flag again.
	 */
	public void propagateValues() {
		// _isPaused drives the two-state startStop button, so the button icon follows the
		// simulation's paused state on every propagation.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		if(__t_canBeChanged__) setValue("t",_model.t);
		if(__dt_canBeChanged__) setValue("dt",_model.dt);
		if(__theta_canBeChanged__) setValue("theta",_model.theta);
		if(__omega_canBeChanged__) setValue("omega",_model.omega);
		if(__g_canBeChanged__) setValue("g",_model.g);
		if(__L_canBeChanged__) setValue("L",_model.L);
		if(__m_canBeChanged__) setValue("m",_model.m);
		if(__dragMsg_canBeChanged__) setValue("dragMsg",_model.dragMsg);
		if(__startMsg_canBeChanged__) setValue("startMsg",_model.startMsg);
		if(__showVelocity_canBeChanged__) setValue("showVelocity",_model.showVelocity);
		if(__showFnet_canBeChanged__) setValue("showFnet",_model.showFnet);
		if(__showFrad_canBeChanged__) setValue("showFrad",_model.showFrad);
		if(__showFtan_canBeChanged__) setValue("showFtan",_model.showFtan);
		if(__x_canBeChanged__) setValue("x",_model.x);
		if(__y_canBeChanged__) setValue("y",_model.y);
		if(__vx_canBeChanged__) setValue("vx",_model.vx);
		if(__vy_canBeChanged__) setValue("vy",_model.vy);
		if(__ax_canBeChanged__) setValue("ax",_model.ax);
		if(__ay_canBeChanged__) setValue("ay",_model.ay);
		if(__Fx_canBeChanged__) setValue("Fx",_model.Fx);
		if(__Fy_canBeChanged__) setValue("Fy",_model.Fy);
		if(__Frad_canBeChanged__) setValue("Frad",_model.Frad);
		if(__Ftan_canBeChanged__) setValue("Ftan",_model.Ftan);
		if(__Fradx_canBeChanged__) setValue("Fradx",_model.Fradx);
		if(__Frady_canBeChanged__) setValue("Frady",_model.Frady);
		if(__Ftanx_canBeChanged__) setValue("Ftanx",_model.Ftanx);
		if(__Ftany_canBeChanged__) setValue("Ftany",_model.Ftany);
		if(__FArrowScale_canBeChanged__) setValue("FArrowScale",_model.FArrowScale);
	}

	/**
	 * Clears the flag of the matching variable so that propagateValues stops overwriting it. No
	 * other flag changes. An unknown or null name has no effect.
	 */
	public void blockVariable(String _name) {
		if("t".equals(_name)) __t_canBeChanged__ = false;
		if("dt".equals(_name)) __dt_canBeChanged__ = false;
		if("theta".equals(_name)) __theta_canBeChanged__ = false;
		if("omega".equals(_name)) __omega_canBeChanged__ = false;
		if("g".equals(_name)) __g_canBeChanged__ = false;
		if("L".equals(_name)) __L_canBeChanged__ = false;
		if("m".equals(_name)) __m_canBeChanged__ = false;
		if("dragMsg".equals(_name)) __dragMsg_canBeChanged__ = false;
		if("startMsg".equals(_name)) __startMsg_canBeChanged__ = false;
		if("showVelocity".equals(_name)) __showVelocity_canBeChanged__ = false;
		if("showFnet".equals(_name)) __showFnet_canBeChanged__ = false;
		if("showFrad".equals(_name)) __showFrad_canBeChanged__ = false;
		if("showFtan".equals(_name)) __showFtan_canBeChanged__ = false;
		if("x".equals(_name)) __x_canBeChanged__ = false;
		if("y".equals(_name)) __y_canBeChanged__ = false;
		if("vx".equals(_name)) __vx_canBeChanged__ = false;
		if("vy".equals(_name)) __vy_canBeChanged__ = false;
		if("ax".equals(_name)) __ax_canBeChanged__ = false;
		if("ay".equals(_name)) __ay_canBeChanged__ = false;
		if("Fx".equals(_name)) __Fx_canBeChanged__ = false;
		if("Fy".equals(_name)) __Fy_canBeChanged__ = false;
		if("Frad".equals(_name)) __Frad_canBeChanged__ = false;
		if("Ftan".equals(_name)) __Ftan_canBeChanged__ = false;
		if("Fradx".equals(_name)) __Fradx_canBeChanged__ = false;
		if("Frady".equals(_name)) __Frady_canBeChanged__ = false;
		if("Ftanx".equals(_name)) __Ftanx_canBeChanged__ = false;
		if("Ftany".equals(_name)) __Ftany_canBeChanged__ = false;
		if("FArrowScale".equals(_name)) __FArrowScale_canBeChanged__ = false;
	}

	/**
	 * Adds every element once, each with its properties. Each element's parent is added earlier in
	 * this method than the element that names it. Quoted strings such as "x" or "showFrad" bind a
	 * property to a variable. Text between percent signs binds it to an expression. Every visible
	 * element runs updateAfterModelAction() as its second action.
	 */
	private void createControl() {
		// A hidden 100 by 100 frame that waits for reset. It is never stored in a field and is
		// never shown.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// Closing this frame calls _model._onExit(). Its title and size come from translateString,
		// which falls back to the quoted default given.
		pendulumFrame = (Component) addElement(new ControlFrame(),"pendulumFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.pendulumFrame.title","\"Simple Pendulum\""))
			.setProperty("layout","border:0,0")
			.setProperty("visible","true")
			.setProperty("location","14,45")
			.setProperty("size",_simulation.translateString("View.pendulumFrame.size","\"585,605\""))
			.getObject();
		// Autoscaling is off, so the axis limits come only from the four model methods. square
		// keeps one unit the same length on both axes. The corner messages show the dragMsg and
		// startMsg strings.
		PlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PlottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","pendulumFrame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","%_model._method_for_PlottingPanel_minimumX()%")
			.setProperty("maximumX","%_model._method_for_PlottingPanel_maximumX()%")
			.setProperty("minimumY","%_model._method_for_PlottingPanel_minimumY()%")
			.setProperty("maximumY","%_model._method_for_PlottingPanel_maximumY()%")
			.setProperty("square","true")
			.setProperty("axesType","Polar1")
			.setProperty("showCoordinates","false")
			.setProperty("BLmessage","%dragMsg%")
			.setProperty("BRmessage","%startMsg%")
			.getObject();
		// Drawn from the origin with size (x, y), so its free end always sits at the bob's center.
		// For example, x = 0.5 and y = -0.8 draws the arm from (0,0) to (0.5,-0.8).
		arm = (ElementSegment) addElement(new ControlSegment2D(),"arm")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("sizeX","x")
			.setProperty("sizeY","y")
			.setProperty("lineColor","BLACK")
			.setProperty("lineWidth","2")
			.getObject();
		// Centered on (x, y) with a diameter of 0.1. Position dragging is enabled, and a press,
		// drag or release calls the matching model method.
		bob2d = (ElementShape) addElement(new ControlShape2D(),"bob2d")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizeX","0.1")
			.setProperty("sizeY","0.1")
			.setProperty("enabledPosition","true")
			.setProperty("pressAction","_model._method_for_bob2d_pressAction()")
			.setProperty("dragAction","_model._method_for_bob2d_dragAction()")
			.setProperty("releaseAction","_model._method_for_bob2d_releaseAction()")
			.setProperty("style","ELLIPSE")
			.setProperty("elementposition","CENTERED")
			.setProperty("fillColor","200,220,208")
			.getObject();
		// Starts at the bob and uses a fixed scale of 0.15. For example, vx = 2 and vy = 0 draws a
		// horizontal arrow 0.3 long. It shows only while showVelocity is true.
		vArrow = (ElementArrow) addElement(new ControlArrow2D(),"vArrow")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizeX","vx")
			.setProperty("sizeY","vy")
			.setProperty("scalex","0.15")
			.setProperty("scaley","0.15")
			.setProperty("visible","showVelocity")
			.setProperty("style","ARROW")
			.setProperty("fillColor","GREEN")
			.getObject();
		// All three force arrows share the scale FArrowScale, so one change resizes them together.
		// For example, with FArrowScale = 0.5, Fradx = 4 and Frady = 0, the radial arrow is drawn
		// 2 units long.
		fRadArrow = (ElementArrow) addElement(new ControlArrow2D(),"fRadArrow")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizeX","Fradx")
			.setProperty("sizeY","Frady")
			.setProperty("scalex","FArrowScale")
			.setProperty("scaley","FArrowScale")
			.setProperty("visible","showFrad")
			.setProperty("style","ARROW")
			.setProperty("fillColor","BLUE")
			.getObject();
		// The tangential component arrow. It shows only while showFtan is true.
		fTanArrow = (ElementArrow) addElement(new ControlArrow2D(),"fTanArrow")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizeX","Ftanx")
			.setProperty("sizeY","Ftany")
			.setProperty("scalex","FArrowScale")
			.setProperty("scaley","FArrowScale")
			.setProperty("visible","showFtan")
			.setProperty("style","ARROW")
			.setProperty("fillColor","RED")
			.getObject();
		// The net force arrow, using the components Fx and Fy. It shows only while showFnet is
		// true.
		fNetArrow = (ElementArrow) addElement(new ControlArrow2D(),"fNetArrow")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizeX","Fx")
			.setProperty("sizeY","Fy")
			.setProperty("scalex","FArrowScale")
			.setProperty("scaley","FArrowScale")
			.setProperty("visible","showFnet")
			.setProperty("style","ARROW")
			.setProperty("fillColor","MAGENTA")
			.getObject();
		// Sits south of the plotting panel and holds the check boxes and the buttons.
		controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","pendulumFrame")
			.setProperty("layout","border")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		showPanel = (JPanel) addElement(new ControlPanel(),"showPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","controlPanel")
			.setProperty("layout","FLOW:left,0,0")
			.getObject();
		// Label text and check-box texts pass through translateString, so translations can replace
		// them by key.
		show = (JLabel) addElement(new ControlLabel(),"show")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","showPanel")
			.setProperty("text",_simulation.translateString("View.show.text","\"show vectors for:     \""))
			.getObject();
		// Bound to the same boolean that sets vArrow's visibility, so ticking the box shows or
		// hides the velocity arrow. The other three check boxes do the same for their force
		// arrows.
		showVelocity = (JCheckBox) addElement(new ControlCheckBox(),"showVelocity")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","showPanel")
			.setProperty("variable","showVelocity")
			.setProperty("text",_simulation.translateString("View.showVelocity.text","\"Velocity\""))
			.getObject();
		showFrad = (JCheckBox) addElement(new ControlCheckBox(),"showFrad")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","showPanel")
			.setProperty("variable","showFrad")
			.setProperty("text",_simulation.translateString("View.showFrad.text","\"Radial Net Force\""))
			.getObject();
		showFtan = (JCheckBox) addElement(new ControlCheckBox(),"showFtan")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","showPanel")
			.setProperty("variable","showFtan")
			.setProperty("text",_simulation.translateString("View.showFtan.text","\"Tan Net Force\""))
			.getObject();
		showFnet = (JCheckBox) addElement(new ControlCheckBox(),"showFnet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","showPanel")
			.setProperty("variable","showFnet")
			.setProperty("text",_simulation.translateString("View.showFnet.text","\"Fnet\""))
			.getObject();
		buttonPanel = (JPanel) addElement(new ControlPanel(),"buttonPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","controlPanel")
			.setProperty("layout","GRID:1,4,0,0")
			.setProperty("size",_simulation.translateString("View.buttonPanel.size","\"120,24\""))
			.getObject();
		// Bound to _isPaused. Clicking it calls actionOn or actionOff on the model, depending on
		// the current state. The play and pause icons are the on and off images.
		startStop = (JButton) addElement(new ControlTwoStateButton(),"startStop")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonPanel")
			.setProperty("variable","_isPaused")
			.setProperty("tooltip",_simulation.translateString("View.startStop.tooltip","\"Start and stop the simulation.\""))
			.setProperty("imageOn",_simulation.translateString("View.startStop.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("actionOn","_model._method_for_startStop_actionOn()")
			.setProperty("imageOff",_simulation.translateString("View.startStop.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("actionOff","_model._method_for_startStop_actionOff()")
			.getObject();
		// Calls the model's step method. The reset button below calls the model's reset method in
		// the same way.
		step = (JButton) addElement(new ControlButton(),"step")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonPanel")
			.setProperty("image",_simulation.translateString("View.step.image","/org/opensourcephysics/resources/controls/images/step.gif"))
			.setProperty("action","_model._method_for_step_action()")
			.setProperty("tooltip",_simulation.translateString("View.step.tooltip","\"Advance the simulation.\""))
			.getObject();
		reset = (JButton) addElement(new ControlButton(),"reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonPanel")
			.setProperty("image",_simulation.translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("action","_model._method_for_reset_action()")
			.setProperty("tooltip",_simulation.translateString("View.reset.tooltip","\"Reset the simulation.\""))
			.getObject();
	}

	/**
	 * Re-applies only the fixed, literal or translated properties of each element. Properties
	 * bound to variables or expressions, such as positions, sizes, visibility and axis limits, are
	 * left to later propagation. It then unblocks every variable before calling super.reset().
	 */
	public void reset() {
		getElement("pendulumFrame")
			.setProperty("title",_simulation.translateString("View.pendulumFrame.title","\"Simple Pendulum\""))
			.setProperty("visible","true");
		getElement("PlottingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("square","true")
			.setProperty("axesType","Polar1")
			.setProperty("showCoordinates","false");
		getElement("arm")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("lineColor","BLACK")
			.setProperty("lineWidth","2");
		getElement("bob2d")
			.setProperty("sizeX","0.1")
			.setProperty("sizeY","0.1")
			.setProperty("enabledPosition","true")
			.setProperty("style","ELLIPSE")
			.setProperty("elementposition","CENTERED")
			.setProperty("fillColor","200,220,208");
		getElement("vArrow")
			.setProperty("scalex","0.15")
			.setProperty("scaley","0.15")
			.setProperty("style","ARROW")
			.setProperty("fillColor","GREEN");
		getElement("fRadArrow")
			.setProperty("style","ARROW")
			.setProperty("fillColor","BLUE");
		getElement("fTanArrow")
			.setProperty("style","ARROW")
			.setProperty("fillColor","RED");
		getElement("fNetArrow")
			.setProperty("style","ARROW")
			.setProperty("fillColor","MAGENTA");
		getElement("controlPanel")
			.setProperty("borderType","LOWERED_ETCHED");
		// Fetches showPanel without setting any property. Its layout and position are not
		// re-applied here.
		getElement("showPanel");
		getElement("show")
			.setProperty("text",_simulation.translateString("View.show.text","\"show vectors for:     \""));
		getElement("showVelocity")
			.setProperty("text",_simulation.translateString("View.showVelocity.text","\"Velocity\""));
		getElement("showFrad")
			.setProperty("text",_simulation.translateString("View.showFrad.text","\"Radial Net Force\""));
		getElement("showFtan")
			.setProperty("text",_simulation.translateString("View.showFtan.text","\"Tan Net Force\""));
		getElement("showFnet")
			.setProperty("text",_simulation.translateString("View.showFnet.text","\"Fnet\""));
		getElement("buttonPanel")
			.setProperty("size",_simulation.translateString("View.buttonPanel.size","\"120,24\""));
		getElement("startStop")
			.setProperty("tooltip",_simulation.translateString("View.startStop.tooltip","\"Start and stop the simulation.\""))
			.setProperty("imageOn",_simulation.translateString("View.startStop.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff",_simulation.translateString("View.startStop.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("step")
			.setProperty("image",_simulation.translateString("View.step.image","/org/opensourcephysics/resources/controls/images/step.gif"))
			.setProperty("tooltip",_simulation.translateString("View.step.tooltip","\"Advance the simulation.\""));
		getElement("reset")
			.setProperty("image",_simulation.translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("tooltip",_simulation.translateString("View.reset.tooltip","\"Reset the simulation.\""));
		// All 28 flags return to true, so the next propagateValues pushes every model value again,
		// including any that were blocked before the reset.
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__theta_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__L_canBeChanged__ = true;
		__m_canBeChanged__ = true;
		__dragMsg_canBeChanged__ = true;
		__startMsg_canBeChanged__ = true;
		__showVelocity_canBeChanged__ = true;
		__showFnet_canBeChanged__ = true;
		__showFrad_canBeChanged__ = true;
		__showFtan_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__ax_canBeChanged__ = true;
		__ay_canBeChanged__ = true;
		__Fx_canBeChanged__ = true;
		__Fy_canBeChanged__ = true;
		__Frad_canBeChanged__ = true;
		__Ftan_canBeChanged__ = true;
		__Fradx_canBeChanged__ = true;
		__Frady_canBeChanged__ = true;
		__Ftanx_canBeChanged__ = true;
		__Ftany_canBeChanged__ = true;
		__FArrowScale_canBeChanged__ = true;
		super.reset();
	}
}
