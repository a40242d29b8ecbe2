package app.analytics.event;

public final class LateConnectionTask implements java.lang.Runnable {
    public final app.analytics.event.ServiceConnectionListener listener;
    public final app.analytics.event.RemoteAnalyticsService service;

    public LateConnectionTask(app.analytics.event.ServiceConnectionListener listener, app.analytics.event.RemoteAnalyticsService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public final void run() {
        // Acts only when isConnected() is false, so an existing connection is not reported a
        // second time.
        if (!this.listener.client.isConnected()) {
            this.listener.client.logInfo("Connected to service after a timeout");
            app.analytics.event.DeviceAnalyticsClient.notifyConnected(this.listener.client, this.service);
        }
    }
}
