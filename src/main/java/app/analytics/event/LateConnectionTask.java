/*
 * Runs on the hub's worker when the service connects after getService has stopped waiting. Unless
 * the client is already connected, it logs the late connection and passes the service to
 * DeviceAnalyticsClient.notifyConnected.
 */
package app.analytics.event;

public final class LateConnectionTask implements Runnable {
    public final ServiceConnectionListener listener;
    public final RemoteAnalyticsService service;

    public LateConnectionTask(ServiceConnectionListener listener, RemoteAnalyticsService service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public final void run() {
        // Acts only when isConnected() is false, so an existing connection is not reported a
        // second time.
        if (!this.listener.client.isConnected()) {
            this.listener.client.logInfo("Connected to service after a timeout");
            DeviceAnalyticsClient.notifyConnected(this.listener.client, this.service);
        }
    }
}
