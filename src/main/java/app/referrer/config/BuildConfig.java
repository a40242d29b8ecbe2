package app.referrer.config;

/**
 * These are compile-time constants, so callers inline them and must be recompiled when a value
 * changes.
 */
public final class BuildConfig {

    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME     = "2.3.3";
    public static final String LIBRARY_PACKAGE_NAME  = "com.google.android.datatransport.backend.cct";
    public static final boolean DEBUG      = false;
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
}
