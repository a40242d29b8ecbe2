package app.platform.mobile.services.api.internal.lifecycle;

import app.tasks.continuation.OnCompleteListener;
import app.tasks.continuation.Task;
import app.tasks.continuation.TaskOwner;

/** Stops tracking a task owner once its task completes. */
final class ResultMarker<T> implements OnCompleteListener<T> {
    private final FailureWrapper wrapper;
    private final TaskOwner<T> owner;

    ResultMarker(FailureWrapper wrapper, TaskOwner<T> owner) {
        this.wrapper = wrapper;
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<T> task) {
        FailureWrapper.getSourceMap(wrapper).remove(owner);
    }
}
