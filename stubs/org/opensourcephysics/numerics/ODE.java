/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.numerics;

/**
 * A system of ordinary differential equations: its state and the rate of change of a state.
 */
public interface ODE {
 double[] getState();

 void getRate(double[] _state, double[] _rate);
}
