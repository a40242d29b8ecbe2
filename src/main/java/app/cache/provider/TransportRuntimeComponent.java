/*
 * Abstract component that exposes the runtime and its event store; a Context is supplied through
 * ComponentBuilder.
 */
package app.cache.provider;

import android.content.Context;
import app.cache.provider.pipeline.store.DataStore;

/** The runtime's component: the runtime and its event store, built from a Context. */
public abstract class TransportRuntimeComponent {
    public abstract TransportRuntime getTransportRuntime();

    public abstract DataStore dataStore();

    public interface ComponentBuilder {
        /**
         * Must be called before build(); the shown builder fails otherwise.
         */
        ComponentBuilder attachTo(Context context);

        TransportRuntimeComponent build();
    }
}
