/*
 * Pairs the Registration that carries a listener's feature needs with the Unregistration that
 * removes it; both halves are fixed at construction. UnregisterListenerCall checks the
 * Registration before running, then calls the Unregistration and clearListener, in that order.
 */
package app.core.platform.services.common.api.internal;

import app.api.internal.common.service.manager.FeatureInfo;
import app.tasks.continuation.TaskOwner;

/**
 * A listener registration on a connection: the registering half and the unregistering half.
 */
public final class ListenerRegistration {
    public final Registration registration;
    public final Unregistration unregistration;

    public ListenerRegistration(Registration registration, Unregistration unregistration) {
        this.registration = registration;
        this.unregistration = unregistration;
    }

    public interface Registration {
        /** The features the registration needs. */
        FeatureInfo[] getRequiredFeatures();

        /** Clears the registered listener. */
        void clearListener();

        /** Whether the registration may run when features are missing. */
        boolean canRunWithoutFeatures();
    }

    public interface Unregistration {
        /**
         * The TaskOwner passed in is the one that receives the Boolean outcome.
         */
        void unregister(int connectionId, TaskOwner<Boolean> owner);
    }
}
