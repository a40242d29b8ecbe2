package app.tasks.continuation;

/**
 * Unchecked carrier for a cause, which ErrorMapper reports when it is an Exception.
 */
public class WrappedException extends RuntimeException {
    public WrappedException(Throwable t) {
        super(t);
    }
}
