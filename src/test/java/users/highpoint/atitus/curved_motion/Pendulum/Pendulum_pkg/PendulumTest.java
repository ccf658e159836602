/*
 * Starts the pendulum before each test with the shared initialization and then the constructor,
 * and pauses it and disposes its frame afterwards. The tests drive it through its buttons, mouse
 * events on the plotting panel and direct calls. They check t, theta, omega, the bob position and
 * the derived forces against hand-worked values for g = 9.8, L = 1, dt = 0.02 and a start angle of
 * 0.75 rad. The static edt helper, which PendulumLaunchTest also uses, runs Swing work and waits
 * for it, so the assertions that follow see its effects. One test runs this class's main in a
 * child JVM to check that closing the window ends the process.
 */
package users.highpoint.atitus.curved_motion.Pendulum.Pendulum_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.numerics.rk.CashKarp45;

/**
 * The running program, started as Pendulum.main starts it and used through its own controls.
 */
class PendulumTest {
 private Pendulum p;

 @BeforeEach
 void start() {
  Pendulum._common_initialization(new String[0]);
  p = new Pendulum(new String[0]);
 }

 @AfterEach
 void close() throws Exception {
  edt(() -> {
   // Pausing first stops the timer, so no frame steps the model after its window has gone.
   p._pause();
   ((Window) p._view.pendulumFrame).dispose();
  });
 }

 /**
  * invokeAndWait blocks until the task has run and must not itself be called on the event thread.
  */
 static void edt(Runnable _task) throws Exception { SwingUtilities.invokeAndWait(_task); }

 @Test
 void startsPausedWithTheBobWhereTheModelPutsIt() {
  JFrame frame = (JFrame) p._view.pendulumFrame;
  assertEquals("Simple Pendulum", frame.getTitle());
  assertTrue(frame.isShowing());
  assertEquals(new Rectangle(14, 45, 585, 605), frame.getBounds());
  PlottingPanel2D panel = p._view.PlottingPanel;
  assertArrayEquals(new double[] { -1.2, 1.2, -1.2, 1.2 }, new double[] { panel.minimumX, panel.maximumX, panel.minimumY, panel.maximumY });
  assertTrue(panel.square && panel.polar);
  // The bob sits at (sin 0.75, −cos 0.75) = (0.682, −0.732) on a rod of length 1.
  assertEquals(0.682, p._view.bob2d.x, 1e-3);
  assertEquals(-0.732, p._view.bob2d.y, 1e-3);
  assertEquals("Drag the pendulum.", panel.bottomRightMessage);
  assertTrue(p._simulation.isPaused());
  assertEquals("play", p._view.startStop.getText());
 }

 @Test
 void closingTheWindowEndsTheProgram() throws Exception {
  // The child uses the same java and classpath; only an exit by the program's own close handling
  // gives 0, because its main otherwise ends with 2.
  Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
   PendulumTest.class.getName()).inheritIO().start();
  assertTrue(child.waitFor(60, TimeUnit.SECONDS));
  assertEquals(0, child.exitValue());
 }

 /** The program of closingTheWindowEndsTheProgram: it starts and closes the window, and fails with 2 if it still runs. */
 public static void main(String[] _args) throws Exception {
  Pendulum.main(_args);
  edt(() -> {
   // WINDOW_CLOSING is what the window's close button sends.
   for (Frame frame : Frame.getFrames()) if ("Simple Pendulum".equals(frame.getTitle())) frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
  });
  // This line runs only if closing the window did not end the JVM.
  System.exit(2);
 }

 @Test
 void playButtonPlaysAtFifteenFramesASecondAndPauses() throws Exception {
  edt(p._view.startStop::doClick);
  assertTrue(p._simulation.isPlaying());
  assertNull(p._view.PlottingPanel.bottomRightMessage);
  assertEquals("pause", p._view.startStop.getText());
  // At 15 frames a second the one-shot timer waits 1000/15 = 66 ms before each frame, so 700 ms
  // allows at most about 11 one-step frames: t ≤ 11 × 0.02 = 0.22.
  Thread.sleep(700);
  edt(p._view.startStop::doClick);
  double t = p.t;
  assertTrue(t > 0 && t <= 0.22 + 1e-9, "t = " + t);
  assertTrue(p._simulation.isPaused());
  assertEquals("play", p._view.startStop.getText());
  // If t has not changed after 200 ms, the timer really stopped.
  Thread.sleep(200);
  assertEquals(t, p.t);
  assertEquals(p.x, p._view.bob2d.x);
 }

 @Test
 void stepButtonTakesOneStepOfTheEquationOfMotion() throws Exception {
  edt(p._view.step::doClick);
  assertEquals(0.02, p.t, 1e-12);
  // From rest, theta falls by a dt^2/2 and omega by a dt, a = -(g/L) sin(0.75), to third order.
  double a = -9.8*Math.sin(0.75);
  // 0.0002 is dt²/2 = 0.02²/2.
  assertEquals(0.75 + a*0.0002, p.theta, 1e-6);
  assertEquals(a*0.02, p.omega, 1e-4);
  // With L = 1 the bob's x is just sin(theta).
  assertEquals(Math.sin(p.theta), p._view.bob2d.x, 1e-12);
  assertTrue(p._simulation.isPaused());
 }

 @Test
 void swingsBackToItsStartAfterOnePeriod() throws Exception {
  // The period of a 0.75 rad swing with L = 1 and g = 9.8 is 2.080 s: 104 steps.
  edt(() -> { for (int i = 0; i < 52; i++) p._step(); });
  // After 52 steps (1.04 s, half the period) the bob is at the opposite turning point, −0.75.
  assertEquals(-0.75, p.theta, 1e-3);
  edt(() -> { for (int i = 0; i < 52; i++) p._step(); });
  assertEquals(0.75, p.theta, 1e-3);
  assertEquals(2.08, p.t, 1e-9);
 }

 @Test
 void resetButtonRestoresTheStartAndPauses() throws Exception {
  edt(() -> {
   // All three clicks run in one event-thread task, so no timer frame can fall between them.
   p._view.startStop.doClick();
   p._view.step.doClick();
   p._view.reset.doClick();
  });
  assertArrayEquals(new double[] { 0, 0.75, 0 }, new double[] { p.t, p.theta, p.omega });
  assertEquals("Drag the pendulum.", p._view.PlottingPanel.bottomRightMessage);
  assertEquals(0.682, p._view.bob2d.x, 1e-3);
  assertTrue(p._simulation.isPaused());
  assertEquals("play", p._view.startStop.getText());
 }

 @Test
 void draggingTheBobReleasesItFromRestAtTheNewAngle() throws Exception {
  PlottingPanel2D panel = p._view.PlottingPanel;
  edt(() -> {
   // The step first makes t and omega nonzero, so that the drag's reset of both to zero shows;
   // pressing on the bob must pause the playing model.
   p._view.step.doClick();
   p._play();
   mouse(panel, MouseEvent.MOUSE_PRESSED, panel.toPixel(p.x, p.y));
  });
  assertTrue(p._simulation.isPaused());
  // Seen from the pivot, the point (0.5, −0.5) lies at π/4 from straight down; the 0.01 tolerance
  // covers pixel rounding.
  edt(() -> mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.toPixel(0.5, -0.5)));
  assertEquals(Math.PI/4, p.theta, 0.01);
  assertEquals(1, Math.hypot(p._view.bob2d.x, p._view.bob2d.y), 1e-12);
  assertArrayEquals(new double[] { 0, 0 }, new double[] { p.omega, p.t });
  assertEquals("$\\theta$ = " + p._format(p.theta, "0.000"), panel.bottomLeftMessage);
  edt(() -> mouse(panel, MouseEvent.MOUSE_RELEASED, panel.toPixel(0.5, -0.5)));
  assertNull(panel.bottomLeftMessage);
  double start = p.theta;
  edt(p._view.step::doClick);
  assertEquals(0.02, p.t, 1e-12);
  // One step from rest at the new angle moves theta by −9.8·sin(start)·dt²/2.
  assertEquals(start - 9.8*Math.sin(start)*0.0002, p.theta, 1e-6);
  // The exact rule: a drag to (0.5, -0.5) gives pi/4 on the circle.
  p.x = 0.5;
  p.y = -0.5;
  // Called directly with the model's x and y already set, as a drag leaves them.
  p._method_for_bob2d_dragAction();
  assertArrayEquals(new double[] { Math.PI/4, 0.7071, -0.7071 }, new double[] { p.theta, p.x, p.y }, 1e-4);
  // The pattern 0.000 shows 0.7854 as 0.785.
  assertEquals("$\\theta$ = 0.785", p.dragMsg);
 }

 private static void mouse(PlottingPanel2D _panel, int _id, Point2D _at) {
  // A left-button event with the point rounded to whole pixels and a click count of 1.
  _panel.dispatchEvent(new MouseEvent(_panel, _id, 0, MouseEvent.BUTTON1_DOWN_MASK, (int) Math.round(_at.getX()), (int) Math.round(_at.getY()), 1, false, MouseEvent.BUTTON1));
 }

 @Test
 void checkBoxesShowAndHideTheVectors() throws Exception {
  PendulumView v = p._view;
  assertFalse(v.vArrow.visible || v.fRadArrow.visible || v.fTanArrow.visible || v.fNetArrow.visible);
  edt(() -> {
   v.showVelocity.doClick();
   v.showFrad.doClick();
   v.showFtan.doClick();
   v.showFnet.doClick();
  });
  assertTrue(p.showVelocity && p.showFrad && p.showFtan && p.showFnet);
  assertTrue(v.vArrow.visible && v.fRadArrow.visible && v.fTanArrow.visible && v.fNetArrow.visible);
  ElementArrow tan = v.fTanArrow;
  // The tangential force is −9.8·sin 0.75 = −6.680, giving components (−4.888, −4.553); the
  // arrow's drawn size is 0.05 times that.
  assertArrayEquals(new double[] { p.x, p.y, -0.244, -0.228 }, new double[] { tan.x, tan.y, tan.sizeX*tan.scaleX, tan.sizeY*tan.scaleY }, 1e-3);
  assertEquals(0.15, v.vArrow.scaleX);
  edt(v.showFtan::doClick);
  assertFalse(p.showFtan || v.fTanArrow.visible);
 }

 @Test
 void derivedForcesPointAlongAndAcrossTheRod() {
  p.theta = 0.75;
  p.omega = 2;
  p._constraints1();
  double s = Math.sin(0.75), c = Math.cos(0.75), ftan = -9.8*s;
  // With L = 1 and omega = 2, the velocity is omega·(cos θ, sin θ) = (2c, 2s).
  assertArrayEquals(new double[] { s, -c, 2*c, 2*s }, new double[] { p.x, p.y, p.vx, p.vy }, 1e-12);
  // Radial m w^2 L toward the pivot; tangential -m g sin(theta) along the velocity's direction.
  assertArrayEquals(new double[] { 4, -4*s, 4*c, ftan*c, ftan*s }, new double[] { p.Frad, p.Fradx, p.Frady, p.Ftanx, p.Ftany }, 1e-12);
  // The net force is exactly the sum of the radial and tangential parts, so no tolerance is used.
  assertArrayEquals(new double[] { p.Fradx + p.Ftanx, p.Frady + p.Ftany }, new double[] { p.Fx, p.Fy });
 }

 @Test
 void pagesAndSolversAreChangedByName() throws Exception {
  // Both streams are captured because either message may be printed on out or err.
  PrintStream out = System.out, err = System.err;
  ByteArrayOutputStream printed = new ByteArrayOutputStream();
  System.setOut(new PrintStream(printed, true));
  System.setErr(new PrintStream(printed, true));
  try {
   p._setPageEnabled("No page", true);
   p._setSolverClass("No ODE", CashKarp45.class);
  }
  finally {
   System.setOut(out);
   System.setErr(err);
  }
  assertTrue(printed.toString().contains("Page not found: No page"));
  assertTrue(printed.toString().contains("There is no ODE with this name No ODE"));
  assertNull(p._getEventSolver("No ODE"));
  assertNotNull(p._getEventSolver("Pendulum ODE"));
  edt(() -> {
   p._setPageEnabled("Pendulum ODE", false);
   p._step();
  });
  // With the ODE page disabled, a step leaves the time at 0.
  assertEquals(0, p.t);
  edt(() -> {
   p._setPageEnabled("Pendulum ODE", true);
   p._setPageEnabled("Compute derived variables", false);
   p._setSolverClass("Pendulum ODE", CashKarp45.class);
   p._step();
  });
  assertEquals(0.02, p.t, 1e-12);
  // x keeps its starting value sin 0.75 because the derived-variables page is off, while the
  // swapped-in CashKarp45 solver still advances t by one step.
  assertEquals(Math.sin(0.75), p.x, 1e-12);
 }

 @Test
 void failedStepAsksWhetherToGoOn() throws Exception {
  PrintStream err = System.err;
  ByteArrayOutputStream printed = new ByteArrayOutputStream();
  System.setErr(new PrintStream(printed, true));
  try {
   // With L = 0 the equation gives non-finite values, so the first frame's step fails and the user
   // is asked.
   p.L = 0;
   edt(p._view.startStop::doClick);
   JOptionPane question = awaitQuestion();
   assertEquals(PendulumSimulation.getEjsString("ODEError.Continue"), question.getMessage());
   assertEquals(PendulumSimulation.getEjsString("Error"), ((JDialog) SwingUtilities.getWindowAncestor(question)).getTitle());
   // Cancel pauses the run; the sleep gives the dialog time to close and the reaction time to
   // happen.
   edt(() -> question.setValue(JOptionPane.CANCEL_OPTION));
   Thread.sleep(300);
   assertTrue(p._simulation.isPaused());
   assertTrue(printed.toString().contains("no longer a finite number"));
   edt(p._view.startStop::doClick);
   JOptionPane again = awaitQuestion();
   // Yes ignores further errors of this equation, so play goes on with no new question.
   edt(() -> again.setValue(JOptionPane.YES_OPTION));
   Thread.sleep(500);
   assertTrue(p._simulation.isPlaying());
   assertFalse(again.isShowing());
  }
  finally {
   System.setErr(err);
  }
 }

 private static JOptionPane awaitQuestion() throws InterruptedException {
  // This polls for up to 200 × 50 ms = 10 s for a showing dialog whose first component is an
  // option pane.
  for (int i = 0; i < 200; i++) {
   for (Window window : Window.getWindows()) {
    if (window instanceof JDialog dialog && dialog.isShowing() && dialog.getContentPane().getComponent(0) instanceof JOptionPane question) return question;
   }
   Thread.sleep(50);
  }
  throw new AssertionError("No question was asked");
 }
}
