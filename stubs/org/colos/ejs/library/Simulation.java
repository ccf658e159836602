/*
 * Stand-in for the EJS runtime library, which no registry serves: only what the pendulum calls.
 */
package org.colos.ejs.library;

import java.net.URL;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model: plays it on a Swing timer, steps and resets it, and keeps its view up to date.
 */
public abstract class Simulation {
 private static final Map<String,String> EJS_STRINGS = Map.of(
  "ODEError.Continue", "The ODE solver failed.\nYes: ignore further errors of this ODE.  No: go on.  Cancel: pause.",
  "Error", "Error");

 public TranslatorUtilClass translatorUtil;
 public VideoUtilClass videoUtil;
 /** The description pages, which the view offers on its elements' popup menu. */
 public final JPopupMenu descriptionMenu = new JPopupMenu();
 private Model model;
 private View view;
 private boolean autoplay, playing;
 private int stepsPerDisplay = 1;
 // One frame at a time: the timer starts again after each frame, so frames never pile up
 // behind a modal dialog.
 private final Timer timer = new Timer(100, _event -> frame());
 { timer.setRepeats(false); }

 /** The library's own tools are not part of this stand-in, so their path is not used. */
 public static void setPathToLibrary(String _path) { }

 public static String getEjsString(String _key) { return EJS_STRINGS.getOrDefault(_key, _key); }

 public Model getModel() { return model; }
 public void setModel(Model _model) { model = _model; }
 public View getView() { return view; }
 public void setView(View _view) {
  view = _view;
  setViewLocale();
 }

 /** Running inside the authoring tool changes nothing in this stand-in. */
 public void setUnderEjs(boolean _underEjs) { }
 /** Resources are found through ResourceLoader's search path, which the launcher sets. */
 public void setCodebase(URL _codebase) { }
 /** This stand-in has no connection to an Emersion server. */
 public void initEmersion() { }
 /** The model reads the arguments itself: this stand-in takes none of its own. */
 public void processArguments(String[] _arguments) { }
 /** There are no translations: each text is its default. */
 public String translateString(String _key, String _default) { return _default; }
 /** Sets the view's texts for the locale; a simulation adds its own. */
 protected void setViewLocale() { }

 public void setFPS(int _fps) { timer.setInitialDelay(1000/_fps); }
 public void setStepsPerDisplay(int _steps) { stepsPerDisplay = _steps; }
 public void setAutoplay(boolean _autoplay) { autoplay = _autoplay; }
 public boolean isPlaying() { return playing; }
 public boolean isPaused() { return !playing; }

 public void play() {
  playing = true;
  timer.restart();
 }

 public void pause() {
  playing = false;
  timer.stop();
 }

 private void frame() {
  step();
  if (playing) timer.restart();
 }

 public void step() {
  for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
  updateAfterModelAction();
 }

 public void initialize() {
  model._initializeSolvers();
  model._initializeModel();
  updateAfterModelAction();
 }

 public void reset() {
  pause();
  model._resetModel();
  view.reset();
  initialize();
  if (autoplay) play();
 }

 public void updateAfterModelAction() {
  model._updateModel();
  view.update();
 }

 /** A view listener: the named view variable has changed and goes into the model. */
 public void apply(String _variable) { view.read(_variable); }

 /** Adds a menu entry that opens the page, found on ResourceLoader's search path, in a window. */
 public void addDescriptionPage(String _title, String _file, int _width, int _height) {
  descriptionMenu.add(_title).addActionListener(_event -> {
   JEditorPane page = new JEditorPane();
   page.setEditable(false);
   try { page.setPage(ResourceLoader.getResource(_file)); }
   catch (Exception _exc) { page.setText("Page not found: " + _file); }
   JFrame window = new JFrame(_title);
   window.add(new JScrollPane(page));
   window.setSize(_width, _height);
   window.setVisible(true);
  });
 }
}
