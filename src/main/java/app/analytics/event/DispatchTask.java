package app.analytics.event;

/**
 * Fixes callbacks, code and source at construction so dispatch can run later with those values.
 */
public final class DispatchTask implements Runnable {
    public final ConnectionCallbacks callbacks;
    public final int code;
    public final ConfigSource source;

    public DispatchTask(ConnectionCallbacks connectionCallbacks, int i, ConfigSource configSource) {
        this.callbacks = connectionCallbacks;
        this.code = i;
        this.source = configSource;
    }

    @Override
    public final void run() {
        this.callbacks.dispatch(this.code, this.source);
    }
}
