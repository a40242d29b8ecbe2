/*
 * Abstract source of a DelayedTask's context, clock, logger and worker executor.
 */
package app.sdk.internal.analytics.event.core;

import android.content.Context;
import app.analytics.event.HubComponent;
import app.analytics.sdk.common.support.Clock;
import java.util.concurrent.ExecutorService;

/** What a DelayedTask needs of the analytics hub. */
public abstract class SchedulerHub {
    /**
     * DelayedTask uses the context only to reach the main looper.
     */
    public abstract Context context();

    /** The hub's clock. */
    public abstract Clock clock();

    /**
     * Receives warnings when a delayed post fails.
     */
    public abstract HubComponent getLogger();

    /** The hub's worker thread, where the components do their work off the main thread. */
    public abstract ExecutorService getWorker();
}
