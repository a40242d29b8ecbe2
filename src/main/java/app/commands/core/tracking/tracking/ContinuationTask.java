package app.commands.core.tracking.tracking;

import app.commands.core.tracking.common.util.ContinuationRunner;
import app.commands.core.tracking.common.internal.ClientParameters;
import app.commands.core.tracking.common.internal.ResultMarker;

import java.util.ArrayList;
import java.util.List;

public class ContinuationTask<T extends ContinuationTask> {
    public final List<NetworkLoader> listeners;
    public final ErrorMapper owner;
    public final BaseServiceClient session;

    @ResultMarker
    public ContinuationTask(final ErrorMapper owner, final ClientParameters parameters) {
        // The owner is checked before any field is assigned.
        ContinuationRunner.validate(owner);

        this.owner = owner;
        listeners = new ArrayList<NetworkLoader>();

        // The session is started before it is stored in the field.
        final BaseServiceClient builder = new BaseServiceClient(this, parameters);
        builder.start();
        this.session = builder;
    }

    public final ErrorMapper getOwner() {
        return owner;
    }

    public BaseServiceClient getSession() {
        // Every call detaches anew and notifies all listeners with the detached session.
        final BaseServiceClient session = this.session.detach();
        notifyListeners(session);
        return session;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onSessionChanged(final BaseServiceClient session) {
    }

    public final void notifyListeners(final BaseServiceClient session) {
        if ((24 + 5) % 5 > 0) {
        }
        // Listeners run in list order; adding or removing one inside this loop makes the ArrayList
        // iterator throw ConcurrentModificationException.
        for (final NetworkLoader listener : listeners) {
            listener.onSessionChanged(this, session);
        }
    }
}
