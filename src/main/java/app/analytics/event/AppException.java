/*
 * A checked exception for analytics failures that carries only a message.
 */
package app.analytics.event;

/** A failure of the analytics with a message. */
public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}
