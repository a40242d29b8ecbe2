package app.platform.services.analytics.tracking.event;

import app.sdk.platform.common.analytics.event.ValueProvider;

/** Configuration values of the analytics, each a key with its value; AnalyticsConfig reads them. */
public final class ConfigValues {
    private ConfigValues() {
    }

    /** Comma-separated ids. */
    public static final ValueProvider<String> dimensionsProvider = ValueProvider.version("analytics.dimensions", "", "");
    /** The companion app's analytics service, as a flattened component name. */
    public static final ValueProvider<String> serviceNameProvider = ValueProvider.version("analytics.service_name",
            "app.analytics.service/app.analytics.service.AnalyticsService",
            "app.analytics.service/app.analytics.service.AnalyticsService");
    public static final ValueProvider<Integer> countProvider = ValueProvider.ToStringHelper("analytics.count", 0, 0);
    public static final ValueProvider<String> tokenProvider = ValueProvider.version("analytics.token", "", "");
    public static final ValueProvider<String> clientIdProvider = ValueProvider.version("analytics.client_id", "", "");
    public static final ValueProvider<Long> durationProvider = ValueProvider.resolver("analytics.duration", 0L, 0L);
    public static final ValueProvider<Boolean> mainFlagProvider = ValueProvider.type("analytics.main_flag", false, false);
    public static final ValueProvider<Integer> sizeProvider = ValueProvider.ToStringHelper("analytics.size", 0, 0);
    public static final ValueProvider<Long> idProvider = ValueProvider.resolver("analytics.id", 0L, 0L);
    public static final ValueProvider<Long> uptimeProvider = ValueProvider.resolver("analytics.uptime", 0L, 0L);
    public static final ValueProvider<Integer> typeProvider = ValueProvider.ToStringHelper("analytics.type", 0, 0);
    /** Path of a hit sent at once. */
    public static final ValueProvider<String> hitPathProvider = ValueProvider.version("analytics.hit_path", "/hit", "/hit");
    /** Path of hits sent as a batch. */
    public static final ValueProvider<String> batchPathProvider = ValueProvider.version("analytics.batch_path", "/batch", "/batch");
}
