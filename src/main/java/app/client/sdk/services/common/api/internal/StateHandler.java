/*
 * Dispatches messages on the looper given at construction and passes each task the manager it
 * serves.
 */
package app.client.sdk.services.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the manager's tasks (message 1) and rethrows its exceptions (message 2) on its looper.
 */
public final class StateHandler extends Handler {
    private final ClientConnectionManager manager;

    public StateHandler(ClientConnectionManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            ((StateTask) msg.obj).run(manager);
        } else if (msg.what == 2) {
            // obj must be a RuntimeException, or the cast throws ClassCastException instead;
            // messages with any other what value are ignored.
            throw (RuntimeException) msg.obj;
        }
    }
}
