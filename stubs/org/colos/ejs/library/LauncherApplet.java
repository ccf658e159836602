/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;

/**
 * The base of a model's applet.
 */
public class LauncherApplet extends JApplet {
 public Model _model;
 public Simulation _simulation;
 public View _view;

 /** The frame that holds the applet, or null. */
 public Frame getParentFrame() {
  Container parent = getParent();
  while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
  return (Frame) parent;
 }

 /** Moves the content of the model's named window into the applet, hiding the window. */
 public void captureWindow(Model _model, String _name) {
  Component window = _model._getView().getComponent(_name);
  Container content = window instanceof RootPaneContainer ? ((RootPaneContainer) window).getContentPane() : (Container) window;
  if (window != content) window.setVisible(false);
  getContentPane().add(content, BorderLayout.CENTER);
  validate();
 }
}
