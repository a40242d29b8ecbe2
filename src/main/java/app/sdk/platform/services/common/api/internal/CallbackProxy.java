/*
 * Handles the collected connect results of all clients while holding the manager's lock. It first
 * checks that the connect is still running. It then merges those results with error results the
 * manager already holds, stores the merged map, asks the manager for the deciding failure, and
 * either flushes the queued calls or ends the connecting state. Every path past the check signals
 * the manager's condition before the lock is released. The manager's static accessors are the only
 * way this class reads or writes that state.
 */
package app.sdk.platform.services.common.api.internal;

import java.util.HashMap;
import java.util.Map;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.model.ApiOptionsKey;

/**
 * Receives the clients' results of a connect: the connection becomes connected, running its
 * queued calls, or fails with the chosen failure; waiters are woken either way. Results that
 * arrive after a disconnect are dropped.
 */
public final class CallbackProxy implements ClientConnector.Listener {
    /**
     * All state changed here belongs to this manager and is touched only while its lock is held.
     */
    private final ConnectionManager manager;

    /**
     * The second argument is not kept.
     */
    public CallbackProxy(ConnectionManager manager, Object unused) {
        this.manager = manager;
    }

    @Override
    public void onResults(Map<ApiOptionsKey<?>, ConnectionResult> results) {
        // Taken before the connecting check, so a concurrent disconnect cannot slip between the
        // check and the updates.
        ConnectionManager.getLock(manager).lock();
        try {
            // A disconnect since the connect drops these results.
            if (!ConnectionManager.getConnecting(manager)) {
                // Returning here also skips the signal, so late results wake no waiter.
                return;
            }
            // A new map, so later changes to the map stored in the manager leave the connector's
            // map untouched.
            Map<ApiOptionsKey<?>, ConnectionResult> failed = new HashMap<>(results);
            // putAll overwrites entries with equal keys, so an error result the manager already
            // holds replaces this round's result for the same API; for example, a fresh success
            // for one API gives way to an earlier failure recorded for it.
            if (ConnectionManager.getErrorResults(manager) != null) {
                failed.putAll(ConnectionManager.getErrorResults(manager));
            }
            // Stored before findFailureResult runs, so the failure is chosen with the merged map
            // in place.
            ConnectionManager.setFailedResults(manager, failed);
            ConnectionResult failure = ConnectionManager.findFailureResult(manager);
            ConnectionManager.setFailureResult(manager, failure);
            if (failure == null) {
                // Only when no failure was chosen: the error results are refreshed first, then the
                // queued calls run.
                ConnectionManager.refreshErrorResults(manager);
                ConnectionManager.flushPendingQueue(manager);
            } else {
                // On failure the connecting state is cleared with false, and the queued calls are
                // not flushed.
                ConnectionManager.clearConnecting(manager, false);
            }
            // Wakes all waiters, on success and failure alike, while the lock is still held.
            ConnectionManager.getCondition(manager).signalAll();
        } finally {
            // In finally, so an exception from any manager call still releases the lock.
            ConnectionManager.getLock(manager).unlock();
        }
    }
}
