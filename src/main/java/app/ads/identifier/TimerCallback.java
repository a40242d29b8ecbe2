/*
 * Bridges MessageTimer messages to ToggleController.dispatch for the timer's controller.
 */
package app.ads.identifier;

import android.os.Handler;
import android.os.Message;

/** Handles the dispatch message of a MessageTimer: what 1 with the controller's token. */
public final class TimerCallback implements Handler.Callback {

    public final MessageTimer timer;

    public TimerCallback(MessageTimer timer) {
        this.timer = timer;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The token is compared by identity; any other message returns false, so the Handler's own
        // handleMessage gets it.
        if (msg.what == 1 && msg.obj == ToggleController.token()) {
            ToggleController.dispatch(timer.controller);
            return true;
        }
        return false;
    }
}
