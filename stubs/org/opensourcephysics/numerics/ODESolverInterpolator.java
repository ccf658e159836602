/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.numerics;

/**
 * An adaptive solver that advances its ODE's state one internal step at a time.
 */
public interface ODESolverInterpolator {
 /** Starts again from the ODE's current state, with this first internal step. */
 void initialize(double _stepSize);

 void setTolerances(double _absoluteTolerance, double _relativeTolerance);

 /**
  * Tries one internal step of at most the given length. Returns the length by which the state
  * advanced (0 where the step was rejected and will be tried smaller), NaN where the state is no
  * longer a finite number.
  */
 double internalStep(double _maximum);
}
