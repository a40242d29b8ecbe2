/*
 * Exception that carries only a message, passed unchanged to AppException.
 */
package app.analytics.event;

public final class LookupException extends AppException {
    public LookupException(String str) {
        super(str);
    }
}
