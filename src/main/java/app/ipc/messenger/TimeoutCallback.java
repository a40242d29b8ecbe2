package app.ipc.messenger;

import java.util.concurrent.ScheduledFuture;

import app.tasks.continuation.OnCompleteListener;
import app.tasks.continuation.Task;

/**
 * Forwards a task's completion to the dispatcher along with the string and scheduled future
 * captured when the callback was made.
 */
public final class TimeoutCallback implements OnCompleteListener {
    public final ResponseDispatcher executor;
    public final String source;
    public final ScheduledFuture ToStringHelper;
    public TimeoutCallback(ResponseDispatcher dispatcher,
            String string,
            ScheduledFuture scheduledFuture){
        executor=dispatcher;
        source=string;
        ToStringHelper=scheduledFuture;
    }

    @Override
    public final void onComplete(Task task){
        executor.deliverResult(source,ToStringHelper,task);
    }
}
