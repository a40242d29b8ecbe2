/*
 * A delayed task tied to an AnalyticsHub that disconnects the given DeviceAnalyticsClient when its
 * timeout fires.
 */
package app.analytics.event;

import app.sdk.internal.analytics.event.core.DelayedTask;

public final class ScheduledDisconnect extends DelayedTask {
    public final DeviceAnalyticsClient client;

    public ScheduledDisconnect(DeviceAnalyticsClient disconnectTarget, AnalyticsHub hub) {
        super(hub);
        this.client = disconnectTarget;
    }

    @Override
    public final void onTimeout() {
        DeviceAnalyticsClient.disconnect(this.client);
    }
}
