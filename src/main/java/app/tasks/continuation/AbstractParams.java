package app.tasks.continuation;

/**
 * The result passed to onSuccess is dropped; the listener is only signalled.
 */
public final class AbstractParams implements OnSuccessListener {
    public final Continuation2 listener;

    public AbstractParams(NetworkLoader resumeX, Continuation2 completionFunc) {
        this.listener = completionFunc;
    }

    @Override
    public final void onSuccess(Object result) {
        this.listener.source();
    }
}
