/*
 * Single-method callback that TaskCanceler implements to cancel a producer's completion source.
 */
package app.tasks.continuation;

/**
 * Called when the cancellation token it was registered on is canceled.
 */
public interface OnTokenCanceledListener {
    void onCanceled();
}
