package app.tasks.continuation;

/**
 * Passes a finished task's result to the registered listener, if any.
 */
public final class CompletionNotifier implements Runnable {
    public static ContainerSource nextSourceOf(FailureWrapper pendingResult) {
        return pendingResult.nextSource;
    }

    public static ContainerSource currentNextSource(FailureWrapper pendingResult) {
        return pendingResult.nextSource;
    }

    public static Object resultOf(Task task) {
        return task.getResult();
    }

    public static void deliver(ContainerSource containerSource, Object obj) {
        containerSource.nextSource(obj);
    }

    public static Object lockOf(FailureWrapper pendingResult) {
        return pendingResult.continuation;
    }

    public final FailureWrapper state;
    public final Task value;

    public CompletionNotifier(FailureWrapper pendingResult, Task task) {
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
                ContainerSource listener = nextSourceOf(this.state);
                Task task = this.value;
                deliver(listener, resultOf(task));
            }
        }
    }
}
