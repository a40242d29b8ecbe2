/*
 * Declares a callback that receives both the tracker and the session copy it handed out.
 */
package app.commands.core.tracking.tracking;

/** Told each time a SessionTracker hands out its session. */
public interface SessionListener {
    void onSessionChanged(SessionTracker<?> task, TrackingSession session);
}
