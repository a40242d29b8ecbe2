package app.sdk.platform.common.analytics.event;

import android.app.job.JobParameters;

/**
 * Runs the callbacks' handle method with the job config and parameters captured when this
 * runnable was built.
 */
public final class CallbackRunnable implements Runnable {

    public final JobCallbacks callbacks;
    public final JobConfig config;
    public final JobParameters parameters;

    public CallbackRunnable(
            final JobCallbacks callbacks,
            final JobConfig config,
            final JobParameters parameters) {
        super();
        this.callbacks = callbacks;
        this.config = config;
        this.parameters = parameters;
    }

    @Override
    public final void run() {
        this.callbacks.handle(this.config, this.parameters);
    }

}
