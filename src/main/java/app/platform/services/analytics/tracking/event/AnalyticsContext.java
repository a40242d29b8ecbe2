package app.platform.services.analytics.tracking.event;

import android.content.Context;
import app.analytics.event.ConfigSource;

/** What AnalyticsConfig needs of the analytics hub. */
public interface AnalyticsContext {
    Context getContext();

    ConfigSource getConfig();
}
