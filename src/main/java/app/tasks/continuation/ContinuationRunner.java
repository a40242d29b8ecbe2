package app.tasks.continuation;

import java.util.concurrent.CancellationException;

public final class ContinuationRunner implements Runnable {
    public final ResultMarker resultMarker;
    public final Task task;

    public ContinuationRunner(ResultMarker resultMarker, Task task) {
        this.resultMarker = resultMarker;
        this.task = task;
    }

    @Override
    public final void run() {
        Task nextTask;
        try {
            nextTask = ResultMarker.getContinuation(this.resultMarker).then(this.task.getResult());
        } catch (WrappedException e) {
            // Only an Exception cause is unwrapped; any other cause reports the wrapper itself.
            if (!(e.getCause() instanceof Exception)) {
                this.resultMarker.onFailure(e);
                return;
            }
            this.resultMarker.onFailure((Exception) e.getCause());
            return;
        } catch (CancellationException e) {
            this.resultMarker.onCanceled();
            return;
        } catch (Exception e) {
            this.resultMarker.onFailure(e);
            return;
        }
        // A null continuation result is reported as a failure.
        if (nextTask != null) {
            // The next task's outcome is forwarded to resultMarker on the completing thread.
            nextTask.addOnSuccessListener(TaskExecutors.direct, this.resultMarker);
            nextTask.addOnFailureListener(TaskExecutors.direct, this.resultMarker);
            nextTask.addOnCanceledListener(TaskExecutors.direct, this.resultMarker);
            return;
        }
        this.resultMarker.onFailure(new NullPointerException("Continuation returned null"));
    }
}
