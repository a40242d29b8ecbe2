/*
 * Drives the removal of one listener registration from a ClientConnections.Connection, keyed by a
 * ListenerKey. getRequiredFeatures and canRun only read the registration map, while execute
 * removes the entry and then hands the TaskOwner to the entry's Unregistration. The call passes
 * type 4 to ConnectionCall and reports Boolean results.
 */
package app.core.platform.services.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import javax.annotation.Nullable;

/**
 * Removes the entry registered under a key and reports whether one was found.
 */
public final class UnregisterListenerCall extends ConnectionCall<Boolean> {
    public final ListenerHolder.ListenerKey<?> listenerKey;

    public UnregisterListenerCall(ListenerHolder.ListenerKey<?> listenerKey, app.tasks.continuation.TaskOwner<Boolean> taskOwner) {
        super(4, taskOwner);
        this.listenerKey = listenerKey;
    }

    @Override
    @Nullable
    public final app.api.internal.common.service.manager.FeatureInfo[] getRequiredFeatures(ClientConnections.Connection<?> connection) {
        // Only looks the entry up; removal happens in execute.
        ListenerRegistration registration = connection.getRegistrations().get(listenerKey);
        // A missing key gives null, not an empty array; otherwise the registration's own array is
        // returned.
        if (registration != null) {
            return registration.registration.getRequiredFeatures();
        }
        return null;
    }

    @Override
    public final void execute(ClientConnections.Connection<?> connection) throws RemoteException {
        // Lookup and removal are one step, so a second run for the same key finds nothing and
        // reports false.
        ListenerRegistration registration = connection.getRegistrations().remove(listenerKey);
        if (registration != null) {
            // unregister runs before clearListener, so the listener is still set while
            // unregistering; in this branch only unregister gets the owner, and nothing here
            // reports a result.
            registration.unregistration.unregister(connection.getId(), taskOwner);
            registration.registration.clearListener();
        } else {
            // A missing key reports FALSE to the owner rather than throwing.
            taskOwner.onResult(Boolean.FALSE);
        }
    }

    @Override
    public final boolean canRun(ClientConnections.Connection<?> connection) {
        // Reads without removing, so canRun leaves the map as it was.
        ListenerRegistration registration = connection.getRegistrations().get(listenerKey);
        // Runnable only while an entry exists for the key and its registration may run without
        // features.
        return registration != null && registration.registration.canRunWithoutFeatures();
    }

    @Override
    public final void report(@NonNull Failure failure, boolean z) {

    }
}
