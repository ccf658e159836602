/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library.external;

/**
 * An external application connected to a model. The pendulum uses none.
 */
public interface ExternalApp {
}
