package app.tasks.continuation;

/**
 * Passes a finished task's result to the registered listener, if any.
 */
public final class CompletionNotifier implements Runnable {
    public static OnSuccessListener nextSourceOf(SuccessOnlyListener pendingResult) {
        return pendingResult.listener;
    }

    public static OnSuccessListener currentNextSource(SuccessOnlyListener pendingResult) {
        return pendingResult.listener;
    }

    public static Object resultOf(Task task) {
        return task.getResult();
    }

    public static void deliver(OnSuccessListener containerSource, Object obj) {
        containerSource.onSuccess(obj);
    }

    public static Object lockOf(SuccessOnlyListener pendingResult) {
        return pendingResult.lock;
    }

    public final SuccessOnlyListener state;
    public final Task value;

    public CompletionNotifier(SuccessOnlyListener pendingResult, Task task) {
        this.state = pendingResult;
        this.value = task;
    }

    @Override
    public final void run() {
        // The check and the delivery share one lock, so a listener cleared under that lock is
        // never called afterwards.
        synchronized (lockOf(this.state)) {
            // With no listener, the result is dropped.
            if (currentNextSource(this.state) != null) {
                OnSuccessListener listener = nextSourceOf(this.state);
                Task task = this.value;
                deliver(listener, resultOf(task));
            }
        }
    }
}
