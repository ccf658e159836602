/*
 * Stand-in for an applet host (a browser's applet plug-in), which no registry serves: it does the
 * host's part for one applet and no more.
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Runs an applet in a frame: java applethost.AppletHost APPLET_CLASS WIDTH HEIGHT. The code base is
 * where the applet's classes are; closing the frame stops and destroys the applet.
 */
public class AppletHost implements AppletStub {
 private final Applet applet;

 public AppletHost(Applet _applet) { applet = _applet; }

 public static void main(String[] _args) throws Exception {
  Applet applet = (Applet) Class.forName(_args[0]).getDeclaredConstructor().newInstance();
  applet.setStub(new AppletHost(applet));
  JFrame frame = new JFrame(_args[0]);
  frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  frame.add(applet);
  frame.getContentPane().setPreferredSize(new java.awt.Dimension(Integer.parseInt(_args[1]), Integer.parseInt(_args[2])));
  frame.pack();
  frame.addWindowListener(new WindowAdapter() {
   public void windowClosing(WindowEvent _event) {
    applet.stop();
    applet.destroy();
   }
  });
  applet.init();
  applet.start();
  frame.validate();
  frame.setVisible(true);
 }

 public boolean isActive() { return true; }
 public URL getDocumentBase() { return getCodeBase(); }
 public URL getCodeBase() { return applet.getClass().getProtectionDomain().getCodeSource().getLocation(); }
 public String getParameter(String _name) { return null; }
 public AppletContext getAppletContext() { return null; }
 public void appletResize(int _width, int _height) { applet.setSize(_width, _height); }
}
