package app.sdk.platform.common.analytics.event;

import android.app.job.JobParameters;

/**
 * Runs the callbacks' handle method with the config source and job parameters captured when this
 * runnable was built.
 */
public final class CallbackRunnable implements Runnable {

    public final ConnectionCallbacks callbacks;
    public final ConfigSource configSource;
    public final JobParameters parameters;

    public CallbackRunnable(
            final ConnectionCallbacks callbacks,
            final ConfigSource configSource,
            final JobParameters parameters) {
        super();
        this.callbacks = callbacks;
        this.configSource = configSource;
        this.parameters = parameters;
    }

    @Override
    public final void run() {
        this.callbacks.handle(this.configSource, this.parameters);
    }

}
