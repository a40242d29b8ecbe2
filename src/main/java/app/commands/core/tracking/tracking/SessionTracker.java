/*
 * Owns one TrackingSession, created and started in the constructor, and never returns it directly:
 * getSession hands out a fresh detached copy each time and announces it to every SessionListener
 * in the public listeners list, which callers fill themselves.
 */
package app.commands.core.tracking.tracking;

import app.commands.core.tracking.common.util.TrackingChecks;
import app.commands.core.tracking.common.internal.ClientParameters;
import app.commands.core.tracking.common.internal.ResultMarker;

import java.util.ArrayList;
import java.util.List;

public class SessionTracker<T extends SessionTracker> {
    public final List<SessionListener> listeners;
    public final SessionOwner owner;
    /**
     * Changes to a copy's record list never reach this session, because detach gives each copy its
     * own list.
     */
    public final TrackingSession session;

    @ResultMarker
    public SessionTracker(final SessionOwner owner, final ClientParameters parameters) {
        // The owner is checked before any field is assigned.
        TrackingChecks.validate(owner);

        this.owner = owner;
        listeners = new ArrayList<SessionListener>();

        // The session is started before it is stored in the field.
        final TrackingSession builder = new TrackingSession(this, parameters);
        builder.start();
        this.session = builder;
    }

    public final SessionOwner getOwner() {
        return owner;
    }

    public TrackingSession getSession() {
        // Every call detaches anew and notifies all listeners with the detached session.
        final TrackingSession session = this.session.detach();
        notifyListeners(session);
        return session;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onSessionChanged(final TrackingSession session) {
    }

    public final void notifyListeners(final TrackingSession session) {
        // Listeners run in list order; adding or removing one inside this loop makes the ArrayList
        // iterator throw ConcurrentModificationException.
        for (final SessionListener listener : listeners) {
            listener.onSessionChanged(this, session);
        }
    }
}
