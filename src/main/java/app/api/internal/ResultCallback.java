/*
 * Callback type that TransformedResult.setCallback accepts.
 */
package app.api.internal;

/** Receives the result of a pending result once it is set. */
public interface ResultCallback<R> {
    void onResult(R result);
}
