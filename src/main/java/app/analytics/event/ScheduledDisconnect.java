package app.analytics.event;

import app.sdk.internal.analytics.event.core.DisconnectScheduler;

public final class ScheduledDisconnect extends DisconnectScheduler {
    public final DeviceAnalyticsClient marker;

    /**
     * The params go to the superclass, and the target is kept for run().
     */
    public ScheduledDisconnect(DeviceAnalyticsClient disconnectTarget, AbstractParams abstractParams) {
        super(abstractParams);
        this.marker = disconnectTarget;
    }

    @Override
    public final void onTimeout() {
        DeviceAnalyticsClient.disconnect(this.marker);
    }
}
