/*
 * Adapts a ResultMarker to FailureListener so every reported failure, however often, calls
 * markFailed on it.
 */
package app.analytics.event;

public final class FailureMarker implements FailureListener {
    public final ResultMarker marker;

    public FailureMarker(ResultMarker marker) {
        this.marker = marker;
    }

    /**
     * Any failure marks the result failed, and the throwable itself is ignored.
     */
    @Override
    public final void onFailure(Throwable th) {
        marker.markFailed();
    }
}
