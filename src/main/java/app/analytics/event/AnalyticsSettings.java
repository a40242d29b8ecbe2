/*
 * Holds named analytics settings as static ValueProvider constants, each built from a key and two
 * values. The private constructor keeps the class from being instantiated. The idle period of
 * 300000 ms is five minutes.
 */
package app.analytics.event;

import app.sdk.platform.common.analytics.event.ValueProvider;

/** Settings of the analytics components. */
public final class AnalyticsSettings {
    private AnalyticsSettings() {
    }

    /** The logcat tag. */
    public static final ValueProvider<String> LOG_TAG = ValueProvider.ofString("analytics.log_tag", "Analytics", "Analytics");

    /** How long the service stays bound after the last call, in milliseconds. */
    public static final ValueProvider<Long> SERVICE_IDLE_MS = ValueProvider.ofLong("analytics.service_idle_ms", 300000L, 300000L);
}
