/*
 * Gathers what a connection set-up needs and passes it through static helpers that take the setup
 * as their first argument. The requested set and the accessor are fixed at construction, while
 * params is filled in later by forward.
 */
package app.core.platform.services.common.api.internal;

import java.util.LinkedHashSet;
import java.util.Set;

import app.core.platform.services.features.core.ParamsFactory;

/**
 * A connection being set up: the scopes it requests, its account accessor, and the registry that
 * holds the scopes selected for its clients.
 */
public class ConnectionSetup {
    public final Set<Object> requested;
    public final Object accessor;
    public final Registry registry = new Registry();
    public ParamsFactory params;

    public ConnectionSetup(Set<Object> requested, Object accessor) {
        this.requested = requested;
        this.accessor = accessor;
    }

    public static final class Registry {
        public Set<Object> selection;
    }

    public static ConnectionSetup getOwner(ConnectionSetup e) {
        return e;
    }

    public static Set<Object> computeSelection(ConnectionSetup e) {
        // A new LinkedHashSet keeps requested's iteration order, and later changes to requested do
        // not reach the copy.
        return new LinkedHashSet<>(e.requested);
    }

    public static Object getAccessor(ConnectionSetup e) {
        return e.accessor;
    }

    public static void forward(ConnectionSetup e, ParamsFactory params) {
        e.params = params;
    }
}
