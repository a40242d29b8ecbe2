/*
 * Callback through which a completed request is reported to its connection.
 */
package app.ipc.messenger;

import java.util.concurrent.ScheduledFuture;

import app.tasks.continuation.Task;

/**
 * Told by TimeoutCallback when the task of a request completes, with the request's id and its
 * timeout.
 */
public interface RequestCompleteListener {
    /**
     * MessengerConnection parses id with Integer.parseInt, so it must be the request's id in
     * decimal.
     */
    void onRequestComplete(String id, ScheduledFuture timeout, Task task);
}
