/*
 * Connects to the companion app's analytics service for one client. getService binds and then
 * blocks on this object's monitor until onServiceConnected stores the service or the timeout
 * passes. The waiting flag decides where a connection goes: to that waiter, or, when nobody waits,
 * to the hub's worker as a LateConnectionTask. Disconnects always go to the worker.
 */
package app.analytics.event;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.common.connection.BindingTracker;
import app.core.ThreadGuard;
import app.platform.services.analytics.tracking.event.AnalyticsConfig;

/**
 * Binds the companion app's analytics service for a DeviceAnalyticsClient and hands on the
 * connection's events to the client on the hub's worker.
 */
public final class ServiceConnectionListener implements ServiceConnection {
    /** How long getService waits for the connection. */
    private static final long CONNECT_TIMEOUT_MS = 5000L;

    public final DeviceAnalyticsClient client;
    /**
     * Only meaningful while waiting is true. Both fields are guarded by this object's lock.
     */
    private RemoteAnalyticsService connected;
    private boolean waiting;

    public ServiceConnectionListener(DeviceAnalyticsClient client) {
        this.client = client;
    }

    /**
     * Binds the service named by the config and waits for it. Null when it cannot be bound or
     * does not connect in time; a later connection still reaches the client.
     */
    public final RemoteAnalyticsService getService() {
        ThreadGuard.verifyThread();
        Intent intent = new Intent().setComponent(ComponentName.unflattenFromString(AnalyticsConfig.serviceName()));
        Context context = client.getContext();
        synchronized (this) {
            connected = null;
            waiting = true;
            try {
                if (!BindingTracker.getInstance().bindService(context, intent, this, Context.BIND_AUTO_CREATE)) {
                    client.warn("Could not bind to device AnalyticsService");
                    return null;
                }
                // Works out the time left after each wake-up, so an early or spurious wake keeps
                // waiting for the rest. For example, waking after 2000 ms leaves 3000 ms.
                long deadline = System.currentTimeMillis() + CONNECT_TIMEOUT_MS;
                long left = CONNECT_TIMEOUT_MS;
                while (connected == null && left > 0) {
                    // wait releases the lock, which lets onServiceConnected enter and set
                    // connected.
                    wait(left);
                    left = deadline - System.currentTimeMillis();
                }
                if (connected == null) {
                    client.warn("Timed out waiting for device AnalyticsService");
                }
                // The return value is read before finally clears the field, so the service that
                // was found is still returned.
                return connected;
            } catch (InterruptedException e) {
                client.warn("Interrupted while waiting for device AnalyticsService");
                Thread.currentThread().interrupt();
                return null;
            } finally {
                // Clearing waiting sends any connection that arrives from now on to the worker
                // instead.
                waiting = false;
                connected = null;
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            client.error("Service connected with null binder");
            return;
        }
        RemoteAnalyticsService service = RemoteAnalyticsService.asInterface(binder);
        synchronized (this) {
            if (waiting) {
                connected = service;
                notifyAll();
                return;
            }
        }
        client.getHub().getWorker().execute(new LateConnectionTask(this, service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        client.getHub().getWorker().execute(() -> DeviceAnalyticsClient.notifyDisconnected(client, name));
    }
}
