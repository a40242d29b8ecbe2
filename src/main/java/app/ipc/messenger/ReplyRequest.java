/*
 * Request that completes its task with null as soon as any reply arrives, whatever the reply's
 * Bundle holds.
 */
package app.ipc.messenger;

import android.os.Bundle;

/**
 * A request whose task completes, with no value, once the service acknowledges it.
 */
public final class ReplyRequest extends Request<Void> {
    public ReplyRequest(int id, int what, Bundle data) {
        super(id, what, data);
    }

    @Override
    public void onReply(Bundle reply) {
        this.taskOwner.trySetResult(null);
    }
}
