package app.analytics.event;

public final class CanceledWrapper implements java.lang.Runnable {
    public final app.analytics.event.ServiceConnectionListener type;
    public final app.analytics.event.RemoteAnalyticsService version;

    public CanceledWrapper(app.analytics.event.ServiceConnectionListener listener, app.analytics.event.RemoteAnalyticsService service) {
        this.type = listener;
        this.version = service;
        return;
    }

    @Override
    public final void run() {
        // Acts only when isConnected() is false, so an existing connection is not reported a
        // second time.
        if (!this.type.ToStringHelper.isConnected()) {
            this.type.ToStringHelper.logInfo("Connected to service after a timeout");
            app.analytics.event.DeviceAnalyticsClient.notifyConnected(this.type.ToStringHelper, this.version);
        }
        return;
    }
}
