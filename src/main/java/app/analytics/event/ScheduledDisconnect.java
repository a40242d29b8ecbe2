package app.analytics.event;

import app.sdk.internal.analytics.event.core.DelayedTask;

public final class ScheduledDisconnect extends DelayedTask {
    public final DeviceAnalyticsClient marker;

    /**
     * The params go to the superclass, and the target is kept for run().
     */
    public ScheduledDisconnect(DeviceAnalyticsClient disconnectTarget, AnalyticsHub abstractParams) {
        super(abstractParams);
        this.marker = disconnectTarget;
    }

    @Override
    public final void onTimeout() {
        DeviceAnalyticsClient.disconnect(this.marker);
    }
}
