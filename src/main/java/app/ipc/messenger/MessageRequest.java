/*
 * Request whose task result is the Bundle that the service sends back.
 */
package app.ipc.messenger;

import android.os.Bundle;

/**
 * A request whose task gets the Bundle of the reply.
 */
public final class MessageRequest extends Request<Bundle> {
    public MessageRequest(int id, int what, Bundle data) {
        super(id, what, data);
    }

    @Override
    public void onReply(Bundle reply) {
        // The reply's data becomes the result; Message.getData gives an empty Bundle rather than
        // null when the reply carries none.
        this.taskOwner.trySetResult(reply);
    }
}
