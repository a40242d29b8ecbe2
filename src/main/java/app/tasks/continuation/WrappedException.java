package app.tasks.continuation;

/**
 * Unchecked carrier for a cause, which ContinueWithRunner reports when it is an Exception.
 */
public class WrappedException extends RuntimeException {
    public WrappedException(Throwable t) {
        super(t);
    }
}
