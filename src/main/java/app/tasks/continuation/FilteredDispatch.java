/*
 * Runnable that passes a task's exception to the listener held by FilteredCompletionListener. It
 * reads the lock and the listener through static accessors and holds that lock for both the null
 * check and the call.
 */
package app.tasks.continuation;

/**
 * Passes a failed task's exception to the failure listener, unless it was cleared meanwhile.
 */
public final class FilteredDispatch implements Runnable {
    public final FilteredCompletionListener listener;
    public final Task task;

    public FilteredDispatch(FilteredCompletionListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FilteredCompletionListener.getLock(this.listener)) {
            if (FilteredCompletionListener.getListener(this.listener) != null) {
                FilteredCompletionListener.getListener(this.listener).onFailure(this.task.getException());
            }
        }
    }
}
