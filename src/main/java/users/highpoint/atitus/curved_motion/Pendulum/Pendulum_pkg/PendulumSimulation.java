/*
 * Configures the simulation runner for the pendulum: one window, "pendulumFrame", serves as both
 * the window list and the main window. It applies translated titles, sizes, tooltips and images to
 * view elements. Its constructor links itself, the model and a new PendulumView, and assigns the
 * model's _simulation and _view fields, so those fields are usable only after it returns.
 */
package users.highpoint.atitus.curved_motion.Pendulum.Pendulum_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;

class PendulumSimulation extends Simulation {
 public java.util.List<java.lang.String> getWindowsList() {
  java.util.List<java.lang.String> _theList = new java.util.ArrayList<java.lang.String>();
  _theList.add("pendulumFrame");
  return _theList;
 }

 public String getMainWindow() {
  return "pendulumFrame";
 }


 /**
  * Each translateString looks up its key and falls back to the quoted default beside it. Elements
  * fetched without setting anything have no translatable properties here. The superclass runs
  * last, after these values are applied.
  */
 protected void setViewLocale() {
  getView().getElement("pendulumFrame").setProperty("title", translateString("View.pendulumFrame.title",   // "Simple Pendulum"
                                                                             "\"Simple Pendulum\""  )).setProperty("size", translateString("View.pendulumFrame.size",   // "585,605"
                                                                             "\"585,605\""  ));
  getView().getElement("PlottingPanel")  ;
  getView().getElement("arm")  ;
  getView().getElement("bob2d")  ;
  getView().getElement("vArrow")  ;
  getView().getElement("fRadArrow")  ;
  getView().getElement("fTanArrow")  ;
  getView().getElement("fNetArrow")  ;
  getView().getElement("controlPanel")  ;
  getView().getElement("showPanel")  ;
  getView().getElement("show").setProperty("text", translateString("View.show.text",   // "show vectors for:     "
                                                                   "\"show vectors for:     \""  ));
  getView().getElement("showVelocity").setProperty("text", translateString("View.showVelocity.text",   // "Velocity"
                                                                          "\"Velocity\""  ));
  getView().getElement("showFrad").setProperty("text", translateString("View.showFrad.text",   // "Radial Net Force"
                                                                      "\"Radial Net Force\""  ));
  getView().getElement("showFtan").setProperty("text", translateString("View.showFtan.text",   // "Tan Net Force"
                                                                      "\"Tan Net Force\""  ));
  getView().getElement("showFnet").setProperty("text", translateString("View.showFnet.text",   // "Fnet"
                                                                      "\"Fnet\""  ));
  getView().getElement("buttonPanel").setProperty("size", translateString("View.buttonPanel.size",   // "120,24"
                                                                          "\"120,24\""  ));
  getView().getElement("startStop").setProperty("tooltip", translateString("View.startStop.tooltip",   // "Start and stop the simulation."
                                                                           "\"Start and stop the simulation.\""  )).setProperty("imageOn", translateString("View.startStop.imageOn",   // "/org/opensourcephysics/resources/controls/images/play.gif"
                                                                            "/org/opensourcephysics/resources/controls/images/play.gif"  )).setProperty("imageOff", translateString("View.startStop.imageOff",   // "/org/opensourcephysics/resources/controls/images/pause.gif"
                                                                            "/org/opensourcephysics/resources/controls/images/pause.gif"  ));
  getView().getElement("step").setProperty("image", translateString("View.step.image",   // "/org/opensourcephysics/resources/controls/images/step.gif"
                                                                    "/org/opensourcephysics/resources/controls/images/step.gif"  )).setProperty("tooltip", translateString("View.step.tooltip",   // "Advance the simulation."
                                                                                                       "\"Advance the simulation.\""  ));
  getView().getElement("reset").setProperty("image", translateString("View.reset.image",   // "/org/opensourcephysics/resources/controls/images/reset.gif"
                                                                    "/org/opensourcephysics/resources/controls/images/reset.gif"  )).setProperty("tooltip", translateString("View.reset.tooltip",   // "Reset the simulation."
                                                                                                        "\"Reset the simulation.\""  ));
  super.setViewLocale();

 }


 public PendulumSimulation(Pendulum _model, String _ref, Frame _frame, URL _codebase, boolean recompile) {
  translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this);
  videoUtil      = new org.colos.ejs.library.utils.VideoUtilClass();
  // When the osp_ejs property is missing, calling equals on null throws, and the catch sets
  // under-EJS to false.
  try { setUnderEjs(System.getProperty("osp_ejs").equals("true")); }
  catch (Exception _exc) { setUnderEjs(false); }
  setCodebase(_codebase);
  setModel(_model);
  // The model's fields are set here, before the view is built, and the Pendulum constructor sets
  // _view again from getView() afterwards.
  _model._simulation = this;
  _model._view       = new PendulumView(this,_ref,_frame);
  setView(_model._view);
  if (_model._isApplet()) _model._getApplet().captureWindow(_model,"pendulumFrame");
  // At 15 frames per second with one step per frame and dt 0.02, simulated time advances 0.3 per
  // second of real time when that rate is met.
  setFPS(15);
  setStepsPerDisplay( _model._getPreferredStepsPerDisplay() );
  // Both branches end with autoplay off and differ only in whether reset() runs before or after it
  // is turned off.
  if (recompile) {
   setAutoplay(false);
   reset();
  }	else {
   reset();
   setAutoplay(false);
  }
  // Adds two HTML description pages, both 578 by 452.
  addDescriptionPage("Introduction", "Pendulum_Intro 1.html", 578, 452);
  addDescriptionPage("Exercises", "Pendulum_Intro 2.html", 578, 452);
 }



}
