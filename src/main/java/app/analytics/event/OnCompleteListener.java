package app.analytics.event;

/** Told when a piece of work completes. */
public abstract class OnCompleteListener {
    public abstract void onComplete();

    /** The listener to tell, which is the listener itself. */
    public static OnCompleteListener getTarget(OnCompleteListener listener) {
        return listener;
    }
}
