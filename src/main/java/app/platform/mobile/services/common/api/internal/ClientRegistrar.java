/*
 * Keeps a process-wide set of managed clients with weak membership, so registering a client never
 * keeps it alive.
 */
package app.platform.mobile.services.common.api.internal;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Every managed client made in this process, held weakly. */
public final class ClientRegistrar {
    /**
     * Iterating this set needs a synchronized block on it, as with any
     * Collections.synchronizedSet.
     */
    public static final Set<ManagedClient<?>> clients = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<ManagedClient<?>, Boolean>()));

    private ClientRegistrar() {
    }

    public static void register(ManagedClient<?> client) {
        // Registering a client that is already present leaves the set unchanged.
        clients.add(client);
    }
}
