/*
 * Calls a continuation that returns a task, then completes the target from it. A throw fails or
 * cancels the target at once; otherwise listeners copy the returned task's outcome onto the target
 * when it finishes.
 */
package app.core.platform.services.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import app.tasks.continuation.Task;
import app.tasks.continuation.TaskExecutors;
import app.tasks.continuation.WrappedException;

/** Completes a TaskImpl with the outcome of the task that a continuation returns. */
final class TaskRelay {
    private TaskRelay() {
    }

    static <R> void follow(Callable<Task<R>> continuation, TaskImpl<R> target) {
        Task<R> next;
        try {
            next = continuation.call();
        } catch (WrappedException e) {
            target.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return;
        } catch (CancellationException e) {
            target.trySetCanceled();
            return;
        } catch (Exception e) {
            target.setException(e);
            return;
        }
        // A null return fails the target rather than throwing from the listener calls below.
        if (next == null) {
            target.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        // Direct executors copy the outcome on whichever thread completes the returned task.
        next.addOnSuccessListener(TaskExecutors.direct, target::setResult);
        next.addOnFailureListener(TaskExecutors.direct, target::setException);
        next.addOnCanceledListener(TaskExecutors.direct, target::trySetCanceled);
    }
}
