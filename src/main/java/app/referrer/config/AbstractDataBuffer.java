package app.referrer.config;

/**
 * These are compile-time constants, so callers inline them and must be recompiled when a value
 * changes.
 */
public final class AbstractDataBuffer {

    public static final int version = -1;
    public static final String type     = "2.3.3";
    public static final String source  = "com.google.android.datatransport.backend.cct";
    public static final boolean executor      = false;
    public static final String resolver = "";
    public static final String ToStringHelper = "release";
}
