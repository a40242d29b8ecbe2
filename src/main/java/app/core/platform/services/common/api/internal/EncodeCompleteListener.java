package app.core.platform.services.common.api.internal;

import app.api.internal.common.service.manager.FeatureInfo;
import app.tasks.continuation.TaskOwner;

/**
 * A listener registration on a connection: the registering half and the unregistering half.
 */
public final class EncodeCompleteListener {
    public final Registration executor;
    public final Unregistration source;

    public EncodeCompleteListener(Registration executor, Unregistration source) {
        this.executor = executor;
        this.source = source;
    }

    public interface Registration {
        /** The features the registration needs. */
        FeatureInfo[] ToStringHelper();

        /** Clears the registered listener. */
        void executor();

        /** Whether the registration may run when features are missing. */
        boolean onResult();
    }

    public interface Unregistration {
        void source(int connectionId, TaskOwner<Boolean> owner);
    }
}
