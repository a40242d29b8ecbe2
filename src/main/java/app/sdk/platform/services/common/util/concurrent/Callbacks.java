/*
 * Executor that posts each command to a Handler on the given looper, so commands run later on that
 * looper's thread, in posting order.
 */
package app.sdk.platform.services.common.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs callbacks on the given looper.
 */
public class Callbacks extends Handler implements Executor {
    public Callbacks(Looper looper) {
        super(looper);
    }

    @Override
    public void execute(Runnable command) {
        // post returns false when the looper is quitting; that result is ignored, so such a
        // command never runs.
        post(command);
    }
}
