/*
 * Holds static ValueProvider constants for the analytics settings. Each is built from a key under
 * the analytics prefix and two values, and the two values are equal for every provider here. The
 * class has a private constructor and no other state, so readers only ever use these fields. Each
 * field's String, Integer, Long or Boolean type follows the factory it is built with.
 */
package app.platform.services.analytics.tracking.event;

import app.sdk.platform.common.analytics.event.ValueProvider;

/** Configuration values of the analytics, each a key with its value; AnalyticsConfig reads them. */
public final class ConfigValues {
    private ConfigValues() {
    }

    /** Comma-separated ids. */
    public static final ValueProvider<String> dimensionsProvider = ValueProvider.ofString("analytics.dimensions", "", "");
    /** The companion app's analytics service, as a flattened component name. */
    public static final ValueProvider<String> serviceNameProvider = ValueProvider.ofString("analytics.service_name",
            "app.analytics.service/app.analytics.service.AnalyticsService",
            "app.analytics.service/app.analytics.service.AnalyticsService");
    /**
     * countProvider through typeProvider use zero or false for both values, so a value read from
     * them cannot by itself tell an unset key from an explicit zero.
     */
    public static final ValueProvider<Integer> countProvider = ValueProvider.ofInteger("analytics.count", 0, 0);
    public static final ValueProvider<String> tokenProvider = ValueProvider.ofString("analytics.token", "", "");
    public static final ValueProvider<String> clientIdProvider = ValueProvider.ofString("analytics.client_id", "", "");
    public static final ValueProvider<Long> durationProvider = ValueProvider.ofLong("analytics.duration", 0L, 0L);
    public static final ValueProvider<Boolean> mainFlagProvider = ValueProvider.ofBoolean("analytics.main_flag", false, false);
    public static final ValueProvider<Integer> sizeProvider = ValueProvider.ofInteger("analytics.size", 0, 0);
    public static final ValueProvider<Long> idProvider = ValueProvider.ofLong("analytics.id", 0L, 0L);
    public static final ValueProvider<Long> uptimeProvider = ValueProvider.ofLong("analytics.uptime", 0L, 0L);
    public static final ValueProvider<Integer> typeProvider = ValueProvider.ofInteger("analytics.type", 0, 0);
    /** Path of a hit sent at once. */
    public static final ValueProvider<String> hitPathProvider = ValueProvider.ofString("analytics.hit_path", "/hit", "/hit");
    /** Path of hits sent as a batch. */
    public static final ValueProvider<String> batchPathProvider = ValueProvider.ofString("analytics.batch_path", "/batch", "/batch");
}
