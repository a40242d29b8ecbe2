/*
 * A completion listener that removes its task owner from the tracker's owner map when the task
 * finishes, whatever the outcome, so cancels skip finished tasks.
 */
package app.platform.mobile.services.api.internal.lifecycle;

import app.tasks.continuation.OnCompleteListener;
import app.tasks.continuation.Task;
import app.tasks.continuation.TaskOwner;

/** Stops tracking a task owner once its task completes. */
final class TaskOwnerUntracker<T> implements OnCompleteListener<T> {
    private final ResultTracker tracker;
    private final TaskOwner<T> owner;

    TaskOwnerUntracker(ResultTracker tracker, TaskOwner<T> owner) {
        this.tracker = tracker;
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<T> task) {
        // Removing an owner that is no longer present does nothing.
        ResultTracker.getTaskOwners(tracker).remove(owner);
    }
}
