/*
 * Holds a check's pass flag, message and failure cause. Only getMessage is a method, so a subclass
 * can supply the message its own way.
 */
package app.api.internal.common.service.manager;

/** Outcome of a check: whether it passed, with a message and the cause of a failure. */
public class CheckResult {
    public final boolean allowed;
    public final String message;
    public final Throwable cause;

    public CheckResult(boolean allowed, String message, Throwable cause) {
        this.allowed = allowed;
        this.message = message;
        this.cause = cause;
    }

    /** The message of the result. */
    public String getMessage() {
        // DeferredCheckResult overrides this and does not read the field, so code should use this
        // method rather than the field.
        return message;
    }
}
