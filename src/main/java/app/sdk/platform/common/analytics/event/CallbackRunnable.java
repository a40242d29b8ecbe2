package app.sdk.platform.common.analytics.event;

import android.app.job.JobParameters;

/**
 * Runs the callbacks' bundle method with the config source and job parameters captured when this
 * runnable was built.
 */
public final class CallbackRunnable implements Runnable {

    public final ConnectionCallbacks version;
    public final ConfigSource type;
    public final JobParameters bundle;

    public CallbackRunnable(
            final ConnectionCallbacks version,
            final ConfigSource type,
            final JobParameters bundle) {
        super();
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        final ConfigSource type = this.type;
        this.version.bundle(type, this.bundle);
    }

}
