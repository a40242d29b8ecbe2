/*
 * Supplies the Android Context and the HubMonitor that AnalyticsConfig reads; the interface holds
 * no state.
 */
package app.platform.services.analytics.tracking.event;

import android.content.Context;
import app.analytics.event.HubMonitor;

/** What AnalyticsConfig needs of the analytics hub. */
public interface AnalyticsContext {
    Context getContext();

    HubMonitor getMonitor();
}
