package app.tasks.continuation;

/**
 * Passes a failed task's exception to the failure listener, unless it was cleared meanwhile.
 */
public final class FilteredDispatch implements Runnable {
    public final FilteredCompletionListener source;
    public final Task task;

    public FilteredDispatch(FilteredCompletionListener source, Task task) {
        this.source = source;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FilteredCompletionListener.getLock(this.source)) {
            if (FilteredCompletionListener.getListener(this.source) != null) {
                FilteredCompletionListener.getListener(this.source).onFailure(this.task.getException());
            }
        }
    }
}
