/*
 * Abstract base that adds a reset hook, access to the hub's DeviceAnalyticsClient, short logging
 * aliases, and a thread check.
 */
package app.analytics.event;

import app.core.ThreadGuard;

/** Base of the hub's components that talk to a service. */
public abstract class ServiceComponent extends HubComponent {

    public ServiceComponent(AnalyticsHub params) {
        super(params);
    }

    public abstract void onReset();

    /** The hub's client of the companion app's analytics service, told when the connection changes. */
    public final DeviceAnalyticsClient getClient() {
        return getHub().getClient();
    }

    public final void logDebug(String message, Object value) {
        debug(message, value);
    }

    public final void logInfo(String message) {
        info(message);
    }

    public final void ensureNotMainThread() {
        // The same ThreadGuard check that ServiceConnectionListener.getService runs first.
        ThreadGuard.verifyThread();
    }
}
