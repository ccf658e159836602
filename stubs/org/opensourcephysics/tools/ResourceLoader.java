/*
 * Stand-in for the Open Source Physics library, which no registry serves: only what the pendulum calls.
 */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds resources on a search path: folders of the class path, or URLs.
 */
public class ResourceLoader {
 private static final List<String> searchPaths = new ArrayList<>();

 public static void addSearchPath(String _path) { searchPaths.add(_path); }

 /** The resource in the first search path that holds it, else at the class path's root; null where none does. */
 public static URL getResource(String _name) {
  String name = _name.startsWith("/") ? _name.substring(1) : _name;
  for (String path : searchPaths) {
   URL url = find(path + name);
   if (url != null) return url;
  }
  return find(name);
 }

 private static URL find(String _name) {
  try {
   URL url = _name.contains(":") ? new URL(_name.replace(" ", "%20")) : ResourceLoader.class.getClassLoader().getResource(_name);
   url.openStream().close();
   return url;
  }
  catch (Exception _exc) { return null; }
 }
}
