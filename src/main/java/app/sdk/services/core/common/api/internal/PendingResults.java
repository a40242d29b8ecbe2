package app.sdk.services.core.common.api.internal;

import android.os.IBinder;
import android.os.RemoteException;

import app.sdk.services.core.common.api.ApiResult;
import app.sdk.services.core.common.api.ReleaseCallback;
import app.sdk.services.core.common.api.Service.Client;
import app.sdk.services.core.common.api.Service.ClientKey;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps track of pending results so they can all be given a connection-lost
 * status, or have their listeners cleared, in one call.
 */
public final class PendingResults {

    /**
     * Status handed to every tracked result when the connection is lost.
     */
    public static final Status connectionLostStatus;

    /**
     * Empty array used as the template for toArray.
     */
    public static final BasePendingResult<?>[] emptyArray;

    /**
     * Weak keys let a result be collected once nothing else references it, without an explicit
     * removal; the wrapper synchronizes each single add, remove and toArray.
     */
    @app.sdk.services.core.common.annotation.InternalField
    public final Set<BasePendingResult<?>> trackedResults = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<BasePendingResult<?>, Boolean>()));
    public final ResultListener releaseListener
            = new TrackingResultListener(this);
    public final Map<ClientKey<?>, Client>
            clients;

    public PendingResults(
            Map<ClientKey<?>, Client>
                    clientMap) {
        clients = clientMap;
    }

    /**
     * Hands the connection-lost status to every tracked result.
     */
    public final void failAll() {
        // Iterate over a snapshot so concurrent adds cannot break the loop; iterating the
        // synchronized set directly would need a manual lock.
        BasePendingResult<?>[] stopInstances = trackedResults.toArray(emptyArray);

        for (BasePendingResult<?> r : stopInstances) {
            r.forceFailureUnlessReady(connectionLostStatus);
        }
    }

    /**
     * Adds a pending result for tracking.
     */
    public final void track(
            BasePendingResult<? extends ApiResult> result) {
        trackedResults.add(result);
        result.setReleaseListener(releaseListener);
    }

    /**
     * Clears the listener of every tracked result. Results still bound to a
     * live binder get a death recipient instead; results that are done with
     * are no longer tracked.
     */
    public final void release() {
        // The snapshot also lets the loop remove results from the live set without a
        // ConcurrentModificationException.
        for (final BasePendingResult<?> r : trackedResults.toArray(emptyArray)) {
            r.setReleaseListener(null);
            if (r.getResultCallback() != null) {
                r.setResultCallback(null);
                // The result's client key must map to an entry in clients, and the result must be
                // an ApiCalls.Call.
                final IBinder binder =
                        clients.get(((ApiCalls.Call) r).getClientKey()).getBinder();
                if (r.isReady()) {
                    r.setReleaseListener(new ResultDeathRecipient(r, null, binder, null));
                } else {
                    ResultDeathRecipient deathRecipient = null;
                    // No release callback is held here, so none is told of a canceled result.
                    ReleaseCallback onRelease = null;
                    boolean linked = false;
                    // Only a live binder can take a death recipient; a missing or dead one just
                    // has its listener cleared.
                    if (binder != null && binder.isBinderAlive()) {
                        deathRecipient = new ResultDeathRecipient(r, null, binder, null);
                        r.setReleaseListener(deathRecipient);
                        try {
                            // If the binder dies before linking, a RemoteException leaves linked
                            // false.
                            binder.linkToDeath(deathRecipient, 0);
                            linked = true;
                        } catch (RemoteException ignored) {
                        }
                    } else {
                        r.setReleaseListener(null);
                    }
                    if (!linked) {
                        r.cancel();
                        if (onRelease != null) {
                            onRelease.onReleased(r.getResultCallback());
                        }
                    }
                }
                // Once handled above, a result stops being tracked whether or not linking
                // succeeded.
                trackedResults.remove(r);
            } else if (r.isReady()) {
                trackedResults.remove(r);
            }
        }
    }

    static {
        connectionLostStatus = new Status(8, "The connection to Google Play services was lost");
        // A zero-length template makes toArray return a new array sized to the set.
        emptyArray = new BasePendingResult<?>[0];
    }
}
