/*
 * Callback interface for reporting a Throwable; FailureMarker implements it.
 */
package app.analytics.event;

/** Told of a failure. */
public interface FailureListener {
    void onFailure(Throwable throwable);
}
