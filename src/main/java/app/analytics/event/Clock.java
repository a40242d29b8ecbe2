package app.analytics.event;

import app.sdk.platform.common.analytics.event.ValueProvider;

/** Settings of the analytics components. */
public final class Clock {
    private Clock() {
    }

    /** The logcat tag. */
    public static final ValueProvider<String> LOG_TAG = ValueProvider.version("analytics.log_tag", "Analytics", "Analytics");

    public static final ValueProvider<String> ToStringHelper = LOG_TAG;

    /** How long the service stays bound after the last call, in milliseconds. */
    public static final ValueProvider<Long> time = ValueProvider.resolver("analytics.service_idle_ms", 300000L, 300000L);
}
