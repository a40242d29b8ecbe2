/*
 * Single-method callback that receives the outcome of a send as a nullable exception.
 */
package app.cache;

/** Callback of a send: gets the exception when the event could not be stored or scheduled, null when it was. */
public interface ExceptionHandler {
    void accept(Exception e);
}
