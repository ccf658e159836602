/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library;

import java.text.DecimalFormat;

/**
 * The base of a generated model. The run controls hand on to the model's simulation.
 */
public abstract class Model {
 public String[] __theArguments;
 public LauncherApplet __theApplet;

 public abstract Simulation _getSimulation();
 public abstract View _getView();
 public abstract void _resetModel();
 public abstract void _initializeSolvers();
 public abstract void _initializeModel();
 public abstract void _stepModel();
 public abstract void _updateModel();
 public abstract void _freeMemory();

 public void _play() { _getSimulation().play(); }
 public void _pause() { _getSimulation().pause(); }
 public void _step() { _getSimulation().step(); }
 public void _reset() { _getSimulation().reset(); }
 public void _initialize() { _getSimulation().initialize(); }

 /**
  * Stops the run and frees the model's memory.
  */
 public void _onExit() {
  _pause();
  _freeMemory();
 }

 public String _format(double _value, String _pattern) { return new DecimalFormat(_pattern).format(_value); }
 public boolean _isApplet() { return __theApplet != null; }
 public LauncherApplet _getApplet() { return __theApplet; }
}
