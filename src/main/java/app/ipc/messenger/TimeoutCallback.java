package app.ipc.messenger;

import java.util.concurrent.ScheduledFuture;

import app.tasks.continuation.OnCompleteListener;
import app.tasks.continuation.Task;

/**
 * Forwards a task's completion to the dispatcher along with the request id and timeout future
 * captured when the callback was made.
 */
public final class TimeoutCallback implements OnCompleteListener {
    public final ResponseDispatcher dispatcher;
    public final String id;
    public final ScheduledFuture timeout;
    public TimeoutCallback(ResponseDispatcher responseDispatcher,
            String requestId,
            ScheduledFuture timeoutFuture){
        dispatcher=responseDispatcher;
        id=requestId;
        timeout=timeoutFuture;
    }

    @Override
    public final void onComplete(Task task){
        dispatcher.deliverResult(id,timeout,task);
    }
}
