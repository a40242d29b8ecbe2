package app.tasks.continuation;

/**
 * The result passed to accept is dropped; the listener is only signalled.
 */
public final class AbstractParams implements GenericListener {
    public final Continuation2 listener;

    public AbstractParams(NetworkLoader resumeX, Continuation2 completionFunc) {
        this.listener = completionFunc;
    }

    @Override
    public final void accept(Object result) {
        this.listener.source();
    }
}
