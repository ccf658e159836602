/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.numerics;

/**
 * Advances an ODE's own state by a step of fixed length through the internal steps of a solver.
 * This stand-in looks for no events and interpolates nothing.
 */
public class ODEInterpolatorEventSolver {
 private final ODESolverInterpolator solver;
 private double stepSize, internalStepSize;
 private int maximumInternalSteps = 10000;
 private String errorMessage;

 public ODEInterpolatorEventSolver(ODESolverInterpolator _solver) { solver = _solver; }

 public void initialize(double _stepSize) {
  stepSize = internalStepSize = _stepSize;
  reinitialize();
 }

 public void reinitialize() { solver.initialize(internalStepSize); }

 public void setStepSize(double _stepSize) { stepSize = _stepSize; }
 public void setInternalStepSize(double _stepSize) { internalStepSize = _stepSize; }
 public void setMaximumInternalSteps(int _steps) { maximumInternalSteps = _steps; }
 public void setTolerances(double _absoluteTolerance, double _relativeTolerance) { solver.setTolerances(_absoluteTolerance, _relativeTolerance); }
 /** Each step ends exactly at its length, so there is nothing to interpolate. */
 public void setBestInterpolation(boolean _best) { }
 /** The first internal step is the internal step size. */
 public void setEstimateFirstStep(boolean _estimate) { }
 /** Errors are reported by step() and getErrorMessage(), never thrown. */
 public void setEnableExceptions(boolean _enable) { }

 public String getErrorMessage() { return errorMessage; }

 /**
  * Returns the length of the step, or NaN, with the error message set, when the state is no longer
  * a finite number or the step needs more internal steps than the maximum.
  */
 public double step() {
  double done = 0;
  for (int steps = 0; done < stepSize*(1 - 1e-12); steps++) {
   if (steps == maximumInternalSteps) return fail("The step needed more than " + maximumInternalSteps + " internal steps.");
   double advanced = solver.internalStep(stepSize - done);
   if (Double.isNaN(advanced)) return fail("The ODE's state is no longer a finite number.");
   done += advanced;
  }
  return stepSize;
 }

 private double fail(String _message) {
  errorMessage = _message;
  return Double.NaN;
 }
}
