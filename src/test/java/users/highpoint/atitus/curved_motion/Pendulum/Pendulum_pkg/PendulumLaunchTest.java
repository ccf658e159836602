/*
 * Tests the ways of starting the pendulum other than its plain main: command-line options given
 * before construction, the applet inside AppletHost's frame, the model pane placed in a caller's
 * JFrame, and the description pages opened from the plotting panel's popup menu. Each test does
 * its Swing work through PendulumTest.edt and disposes the windows it opens, because later lookups
 * search Frame.getFrames by title.
 */
package users.highpoint.atitus.curved_motion.Pendulum.Pendulum_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.highpoint.atitus.curved_motion.Pendulum.Pendulum_pkg.PendulumTest.edt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import applethost.AppletHost;

/**
 * The other ways to start the model: options, the applet, the embedded pane, and its pages.
 */
class PendulumLaunchTest {

 @Test
 void startOptionsSetTheLookAndFeelAndBadValuesAreIgnored() throws Exception {
  // The look and feel and both system properties belong to the whole JVM, so the finally block
  // puts them back for the other tests.
  LookAndFeel before = UIManager.getLookAndFeel();
  String nimbus = "javax.swing.plaf.nimbus.NimbusLookAndFeel";
  // Both decoration options are given, and the assertion below expects undecorated frames.
  String[] args = { "-_lookAndFeel", nimbus, "-_decorateWindows", "-_doNotDecorateWindows" };
  // An unusable screen and a codebase that is not a URL must not stop construction.
  System.setProperty("screen", "none");
  System.setProperty("jnlp.codebase", "not a URL");
  try {
   Pendulum._common_initialization(args);
   assertEquals(nimbus, UIManager.getLookAndFeel().getClass().getName());
   assertFalse(JFrame.isDefaultLookAndFeelDecorated());
   Pendulum p = new Pendulum(args);
   // An x of 14 is the same as with no options (see PendulumTest), so the bad screen value leaves
   // the window origin unchanged.
   assertEquals(14, p._view.pendulumFrame.getX());
   edt(((Window) p._view.pendulumFrame)::dispose);
  }
  finally {
   UIManager.setLookAndFeel(before);
   System.clearProperty("screen");
   System.clearProperty("jnlp.codebase");
  }
 }

 @Test
 void appletHostRunsTheAppletWithTheModelInside() throws Exception {
  // AppletHost.main builds and shows a frame, so it runs on the event thread; the checked
  // exception is wrapped because a Runnable cannot throw it.
  edt(() -> {
   try { AppletHost.main(new String[] { PendulumApplet.class.getName(), "575", "595" }); }
   catch (Exception _exc) { throw new IllegalStateException(_exc); }
  });
  // AppletHost titles its frame with the applet's class name, and the frame is found by that
  // title.
  JFrame host = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> PendulumApplet.class.getName().equals(f.getTitle())).findFirst().get();
  PendulumApplet applet = (PendulumApplet) host.getContentPane().getComponent(0);
  assertEquals(new Dimension(575, 595), host.getContentPane().getSize());
  // Because the content is the element itself, captureWindow found no RootPaneContainer under this
  // name and added the view's object directly.
  assertSame(applet._view.getComponent("pendulumFrame"), applet.getContentPane().getComponent(0));
  assertTrue(find(applet, PlottingPanel2D.class).isShowing());
  Pendulum model = (Pendulum) applet._model;
  edt(find(applet, JButton.class)::doClick);
  assertTrue(model._simulation.isPlaying());
  // The frame uses EXIT_ON_CLOSE, so it is disposed here rather than closed, which keeps the test
  // JVM running.
  edt(applet::stop);
  assertTrue(model._simulation.isPaused());
  edt(host::dispose);
 }

 @Test
 void modelPaneWorksInAnotherProgramsFrame() throws Exception {
  JFrame frame = new JFrame("Another program");
  // Windows that already exist, including this frame, are counted here so that the check below
  // skips them.
  int windows = Window.getWindows().length;
  JComponent pane = Pendulum.getModelPane(new String[0], frame);
  assertEquals(new Dimension(585, 605), pane.getPreferredSize());
  JButton play = find(pane, JButton.class);
  edt(() -> {
   frame.add(pane);
   frame.pack();
   frame.setVisible(true);
   play.doClick();
  });
  // None of the windows created by getModelPane is showing: the model's own window stays hidden
  // while its pane sits in the other frame.
  assertTrue(Arrays.stream(Window.getWindows()).skip(windows).noneMatch(Window::isShowing));
  assertEquals("pause", play.getText());
  edt(() -> {
   // Pausing before disposal stops the simulation's timer.
   play.doClick();
   frame.dispose();
  });
 }

 @Test
 void descriptionPagesOpenFromTheViewsMenu() throws Exception {
  Pendulum._common_initialization(new String[0]);
  Pendulum p = new Pendulum(new String[0]);
  Component[] items = p._view.PlottingPanel.getComponentPopupMenu().getComponents();
  // Each row holds the menu text (also the window title), the escaped file name at the end of the
  // page URL, and text that the loaded page must contain.
  String[][] pages = { { "Introduction", "Pendulum_Intro%201.html", "Simple Pendulum" }, { "Exercises", "Pendulum_Intro%202.html", "Exercises" } };
  for (int i = 0; i < 2; i++) {
   JMenuItem item = (JMenuItem) items[i];
   assertEquals(pages[i][0], item.getText());
   edt(item::doClick);
   String title = pages[i][0];
   // Requiring isShowing skips any disposed frame with the same title that Frame.getFrames still
   // lists.
   JFrame window = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> title.equals(f.getTitle()) && f.isShowing()).findFirst().get();
   assertEquals(new Dimension(578, 452), window.getSize());
   JEditorPane page = (JEditorPane) ((JScrollPane) window.getContentPane().getComponent(0)).getViewport().getView();
   assertTrue(page.getPage().toString().endsWith("users/highpoint/jdoe/curved-motion/Pendulum/" + pages[i][1]));
   // The page may finish loading after setPage returns, so this polls up to 100 × 50 ms = 5 s for
   // the expected text.
   for (int wait = 0; wait < 100 && !page.getText().contains(pages[i][2]); wait++) Thread.sleep(50);
   assertTrue(page.getText().contains(pages[i][2]));
   edt(window::dispose);
  }
  edt(((Window) p._view.pendulumFrame)::dispose);
 }

 /** The first component of that class in the container's tree. */
 private static <T> T find(Container _container, Class<T> _type) {
  for (Component child : _container.getComponents()) {
   if (_type.isInstance(child)) return _type.cast(child);
   // The search is depth-first in component order; a hit in a nested container is searched a
   // second time to return it, and null means nothing matched.
   if (child instanceof Container inner && find(inner, _type) != null) return find(inner, _type);
  }
  return null;
 }
}
