/*
 * Feeds a finished task's result into the listener's continuation and reports the outcome to that
 * same listener: thrown exceptions become failures, cancellation becomes onCanceled, and a
 * returned task is chained so its own outcome reaches the listener.
 */
package app.tasks.continuation;

import java.util.concurrent.CancellationException;

public final class ContinuationRunner implements Runnable {
    public final OnSuccessTaskListener listener;
    public final Task task;

    public ContinuationRunner(OnSuccessTaskListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        Task nextTask;
        try {
            nextTask = OnSuccessTaskListener.getContinuation(this.listener).then(this.task.getResult());
        } catch (WrappedException e) {
            // A wrapped cause that is a Throwable but not an Exception cannot go to onFailure, so
            // the wrapper itself is reported instead.
            if (!(e.getCause() instanceof Exception)) {
                this.listener.onFailure(e);
                return;
            }
            this.listener.onFailure((Exception) e.getCause());
            return;
        } catch (CancellationException e) {
            this.listener.onCanceled();
            return;
        } catch (Exception e) {
            this.listener.onFailure(e);
            return;
        }
        if (nextTask != null) {
            // The next task's outcome is forwarded to listener on the completing thread.
            nextTask.addOnSuccessListener(TaskExecutors.direct, this.listener);
            nextTask.addOnFailureListener(TaskExecutors.direct, this.listener);
            nextTask.addOnCanceledListener(TaskExecutors.direct, this.listener);
            return;
        }
        // A null continuation result is turned into a failure so the listener is still called
        // once.
        this.listener.onFailure(new NullPointerException("Continuation returned null"));
    }
}
