/*
 * An IOException subtype that carries only a message and no cause.
 */
package app.analytics.event;

import java.io.IOException;

/** Bytes that should be UTF-8 and are not. */
public class InvalidEncodingException extends IOException {
    public InvalidEncodingException(String message) {
        super(message);
    }
}
