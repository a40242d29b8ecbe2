/*
 * Base of the two request types: MessengerConnection sends what and data, and matches the reply by
 * id.
 */
package app.ipc.messenger;

import android.os.Bundle;

import app.tasks.continuation.TaskOwner;

/**
 * One request to the companion Messenger service: its id, its message code, its data, and the
 * owner of the task that the reply completes.
 */
public abstract class Request<T> {
    /**
     * Echoed back in the reply's arg1, so it must be unique among one connection's pending
     * requests.
     */
    public final int id;
    public final int what;
    public final Bundle data;
    /**
     * Each request owns a new task; onReply completes it with a value and fail with an exception.
     */
    public final TaskOwner<T> taskOwner = new TaskOwner<>();

    public Request(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    /** Completes the task from the service's reply. */
    public abstract void onReply(Bundle reply);

    /**
     * Called on timeout, on a failed bind, on a send error and on disconnect, each with its own
     * exception.
     */
    public final void fail(Exception exception) {
        this.taskOwner.trySetException(exception);
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + " }";
    }
}
