package app.analytics.event;

/** The outcome of a piece of work: failed once marked so. */
public class ResultMarker {
    public volatile boolean failed;

    public void markFailed() {
        failed = true;
    }
}
