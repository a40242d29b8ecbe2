package app.ipc.messenger;

import java.util.concurrent.ScheduledFuture;

import app.tasks.continuation.OnCompleteListener;
import app.tasks.continuation.Task;

/**
 * Forwards a task's completion to the listener along with the request id and timeout future
 * captured when the callback was made.
 */
public final class TimeoutCallback implements OnCompleteListener {
    public final RequestCompleteListener listener;
    public final String id;
    public final ScheduledFuture timeout;
    public TimeoutCallback(RequestCompleteListener completeListener,
            String requestId,
            ScheduledFuture timeoutFuture){
        listener=completeListener;
        id=requestId;
        timeout=timeoutFuture;
    }

    @Override
    public final void onComplete(Task task){
        listener.onRequestComplete(id,timeout,task);
    }
}
