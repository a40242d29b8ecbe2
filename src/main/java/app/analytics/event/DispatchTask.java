/*
 * Binds a DispatchCallback to a code and a monitor so the call can be handed off as a Runnable and
 * run later.
 */
package app.analytics.event;

/**
 * Fixes callbacks, code and monitor at construction so dispatch can run later with those values.
 */
public final class DispatchTask implements Runnable {
    public final DispatchCallback callbacks;
    public final int code;
    public final HubMonitor monitor;

    public DispatchTask(DispatchCallback connectionCallbacks, int code, HubMonitor monitor) {
        this.callbacks = connectionCallbacks;
        this.code = code;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // Each run repeats the same call with the constructor's values.
        this.callbacks.dispatch(this.code, this.monitor);
    }
}
