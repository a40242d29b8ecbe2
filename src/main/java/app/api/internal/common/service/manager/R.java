package app.api.internal.common.service.manager;

public final class R {
    /**
     * These are compile-time constants, so callers inline the values. A change needs those callers
     * recompiled.
     */
    public static final class integer {
        public static final int google_play_services_version = 2131230724;
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131558459;
    }
}
