/*
 * Handler subclass that adds nothing; it binds to the looper it is given, which DelayedTask passes
 * as the main looper.
 */
package app.sdk.internal.analytics.event.core;

import android.os.Handler;
import android.os.Looper;

/** The Handler that the schedulers share. */
public final class SchedulerHandler extends Handler {
    public SchedulerHandler(Looper looper) {
        super(looper);
    }
}
