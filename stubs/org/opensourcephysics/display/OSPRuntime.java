/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Run-time settings.
 */
public class OSPRuntime {
 /** Whether the export tool is loaded; this stand-in has none to load. */
 public static boolean loadExportTool = true;

 /** Sets the Swing look and feel by class name, and whether it decorates the windows. */
 public static void setLookAndFeel(boolean _decorate, String _lookAndFeel) {
  JFrame.setDefaultLookAndFeelDecorated(_decorate);
  JDialog.setDefaultLookAndFeelDecorated(_decorate);
  try { UIManager.setLookAndFeel(_lookAndFeel); }
  catch (Exception _exc) { System.err.println("Look and feel not set: " + _exc); }
 }
}
