/*
 * A StateTask that keeps its receiver in a final field and builds a fresh Result on each run, so
 * running it twice reports twice. The ConnectionState goes to StateTask and plays no part in the
 * reported code.
 */
package app.core.platform.services.common.api.internal;

import javax.annotation.concurrent.GuardedBy;

/**
 * Reports a result with code 16 to the callback.
 */
public final class CanceledResultTask extends StateTask {
    public final app.core.platform.services.common.base.Callback.ResultReceiver receiver;

    /**
     * The scheduler argument is not stored; only the state and receiver are kept.
     */
    public CanceledResultTask(Scheduler scheduler, ConnectionState state, app.core.platform.services.common.base.Callback.ResultReceiver receiver) {
        super(state);
        this.receiver = receiver;
    }

    @Override
    @GuardedBy("mLock")
    public final void run() {
        // The result always carries code 16 and no payload, whatever the state.
        receiver.onResult(new app.core.platform.services.common.Result(16, null));
    }
}
