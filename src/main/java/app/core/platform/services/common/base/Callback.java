/*
 * Holds ResultReceiver, which CanceledResultTask calls with a new Result on each run.
 */
package app.core.platform.services.common.base;

import app.core.platform.services.common.Result;

public final class Callback {
    /** Receives the result that a task reports. */
    public interface ResultReceiver {
        void onResult(Result result);
    }
}
