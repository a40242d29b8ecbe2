/*
 * Holds a session's parameter records and started flag. detach makes a shallow copy that shares
 * owner, parameters and the record objects but has its own list.
 */
package app.commands.core.tracking.tracking;

import app.commands.core.tracking.common.internal.ClientParameters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A tracking session: the parameters of its hits. detach() gives a copy to hand on. */
public class TrackingSession {
    public final SessionTracker<?> owner;
    public final ClientParameters parameters;
    public final List<ParamRecord> params = new ArrayList<>();
    public boolean started;

    public TrackingSession(SessionTracker<?> owner, ClientParameters parameters) {
        this.owner = owner;
        this.parameters = parameters;
    }

    public void start() {
        started = true;
    }

    public TrackingSession detach() {
        TrackingSession copy = new TrackingSession(owner, parameters);
        // The records themselves are shared, so changing one record shows in both sessions, while
        // adding to either list does not.
        copy.params.addAll(params);
        copy.started = started;
        return copy;
    }

    public Collection<ParamRecord> getParams() {
        // Returns the live list, so callers can add records; LogCatTransport copies it before
        // sorting.
        return params;
    }
}
