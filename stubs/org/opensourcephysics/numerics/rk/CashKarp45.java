/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * The adaptive Cash-Karp Runge-Kutta method: a fifth-order step whose difference from the embedded
 * fourth-order one estimates the error and sets the length of the next step.
 */
public class CashKarp45 implements ODESolverInterpolator {
 private static final double[][] A = {
  {},
  { 1/5.0 },
  { 3/40.0, 9/40.0 },
  { 3/10.0, -9/10.0, 6/5.0 },
  { -11/54.0, 5/2.0, -70/27.0, 35/27.0 },
  { 1631/55296.0, 175/512.0, 575/13824.0, 44275/110592.0, 253/4096.0 } };
 private static final double[] B5 = { 37/378.0, 0, 250/621.0, 125/594.0, 0, 512/1771.0 };
 private static final double[] B4 = { 2825/27648.0, 0, 18575/48384.0, 13525/55296.0, 277/14336.0, 1/4.0 };
 private final ODE ode;
 private double absoluteTolerance = 1e-6, relativeTolerance = 1e-6, stepSize;

 public CashKarp45(ODE _ode) { ode = _ode; }

 public void initialize(double _stepSize) { stepSize = _stepSize; }

 public void setTolerances(double _absoluteTolerance, double _relativeTolerance) {
  absoluteTolerance = _absoluteTolerance;
  relativeTolerance = _relativeTolerance;
 }

 public double internalStep(double _maximum) {
  double[] state = ode.getState();
  int n = state.length;
  double h = Math.min(stepSize, _maximum);
  double[][] k = new double[6][n];
  double[] stage = new double[n];
  for (int s = 0; s < 6; s++) {
   for (int i = 0; i < n; i++) {
    stage[i] = state[i];
    for (int j = 0; j < s; j++) stage[i] += h*A[s][j]*k[j][i];
   }
   ode.getRate(stage, k[s]);
  }
  double error = 0;
  for (int i = 0; i < n; i++) {
   double difference = 0;
   stage[i] = state[i];
   for (int s = 0; s < 6; s++) {
    stage[i] += h*B5[s]*k[s][i];
    difference += h*(B5[s] - B4[s])*k[s][i];
   }
   error = Math.max(error, Math.abs(difference)/(absoluteTolerance + relativeTolerance*Math.abs(state[i])));
  }
  if (!Double.isFinite(error)) return Double.NaN;
  // The next step grows or shrinks with the error, by at most a factor of 5.
  stepSize = h*Math.min(5, Math.max(0.2, 0.9*Math.pow(error, -0.2)));
  if (error > 1) return 0;
  System.arraycopy(stage, 0, state, 0, n);
  return h;
 }
}
