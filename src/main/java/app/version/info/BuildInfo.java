/*
 * Holds compile-time constants giving this library's name, version and build settings, with no
 * behavior of its own.
 */
package app.version.info;

/** The version and other information about this library. */
public final class BuildInfo {
  public static final String EMPTY_STRING = "";

  public static final String LIBRARY_NAME = "com.google.firebase.installations.interop";

  public static final String VERSION_NAME = "16.0.1";
  public static final int UNSET_VALUE = -1;

  /**
   * Debug is off, in line with the release build type declared next.
   */
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
