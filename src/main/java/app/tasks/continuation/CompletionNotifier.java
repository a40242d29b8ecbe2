/*
 * Runnable that passes a task's result to the success listener held by a wrapper, and does nothing
 * when that listener is null.
 */
package app.tasks.continuation;

public final class CompletionNotifier implements Runnable {
    public static OnSuccessListener listenerOf(SuccessOnlyListener wrapper) {
        return wrapper.listener;
    }

    public static OnSuccessListener currentListener(SuccessOnlyListener wrapper) {
        return wrapper.listener;
    }

    public static Object resultOf(Task task) {
        return task.getResult();
    }

    public static void deliver(OnSuccessListener listener, Object obj) {
        listener.onSuccess(obj);
    }

    public static Object lockOf(SuccessOnlyListener wrapper) {
        return wrapper.lock;
    }

    public final SuccessOnlyListener wrapper;
    public final Task task;

    public CompletionNotifier(SuccessOnlyListener wrapper, Task task) {
        this.wrapper = wrapper;
        this.task = task;
    }

    @Override
    public final void run() {
        // The null check and the call run under the same wrapper lock, so code that changes the
        // listener while holding that lock cannot do so between them.
        synchronized (lockOf(this.wrapper)) {
            if (currentListener(this.wrapper) != null) {
                deliver(listenerOf(this.wrapper), resultOf(this.task));
            }
        }
    }
}
