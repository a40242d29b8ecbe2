/*
 * Handles the results of reconnecting optional clients. Under the manager's lock it records them
 * as the manager's error results. If a failed-results map already exists, it also merges them into
 * that map, overwriting entries for the same APIs. After the lock is released it tells the
 * ReconnectListener. cancel turns the whole callback into a no-op, and the listener is then never
 * told.
 */
package app.sdk.platform.services.common.api.internal;

import java.util.Map;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.model.ApiOptionsKey;

/**
 * Receives the results of reconnecting the optional clients and merges them into the
 * connection's results, then tells the listener, unless it was canceled.
 */
public final class ResultHandler implements ClientConnector.Listener {
    private final ConnectionManager manager;
    private final ReconnectListener listener;
    /**
     * Set by cancel and never reset, so one cancel silences every later delivery to this handler.
     */
    private boolean canceled;

    public ResultHandler(ConnectionManager manager, ReconnectListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResults(Map<ApiOptionsKey<?>, ConnectionResult> results) {
        ConnectionManager.getLock(manager).lock();
        try {
            // A canceled handler returns here; the finally block still unlocks.
            if (canceled) {
                return;
            }
            // Handed to the manager as its error results; CallbackProxy later merges these over a
            // connect's results.
            ConnectionManager.setErrorResults(manager, results);
            // When no failed-results map exists there is nothing to merge into, and only the error
            // results are set.
            if (ConnectionManager.getFailedResults(manager) != null) {
                ConnectionManager.getFailedResults(manager).putAll(results);
            }
        } finally {
            ConnectionManager.getLock(manager).unlock();
        }
        // Called outside the lock, so the listener does not run while the manager's lock is held
        // and may take that lock itself.
        listener.onComplete();
    }

    public void cancel() {
        canceled = true;
    }
}
