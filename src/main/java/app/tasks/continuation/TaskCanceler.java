/*
 * Bridges a cancellation token to a TaskProducer. TaskProducer's token constructor registers one
 * of these, and onCanceled reaches the producer's completion source through the two static
 * helpers.
 */
package app.tasks.continuation;

/**
 * Token-canceled callback bound to one TaskProducer's completion source.
 */
public final class TaskCanceler implements OnTokenCanceledListener {
    public static TaskCompletionSource completionSourceOf(TaskProducer producer) {
        return producer.task;
    }
    /**
     * Returns whether trySetCanceled took effect; onCanceled ignores this result.
     */
    public static boolean cancelSource(TaskCompletionSource taskCompletionSource) {
        return taskCompletionSource.trySetCanceled();
    }
    public final TaskProducer producer;
    public TaskCanceler(TaskProducer producer) {
        this.producer = producer;
    }
    @Override
    public final void onCanceled() {
        // Cancelling the token cancels the task, unless it is already complete.
        cancelSource(completionSourceOf(this.producer));
    }
}
