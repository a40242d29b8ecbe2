/*
 * Keeps, per connection, an int id and a mutable HashMap of listener registrations by key;
 * getRegistrations hands out the live map, which UnregisterListenerCall changes directly.
 */
package app.core.platform.services.common.api.internal;

import java.util.HashMap;
import java.util.Map;

public final class ClientConnections {
    /** A client connection: its id and the listener registrations it holds, by key. */
    public static class Connection<C> {
        /**
         * A lookup must use the very ListenerKey instance that was stored.
         */
        private final Map<ListenerHolder.ListenerKey<?>, ListenerRegistration> registrations = new HashMap<>();
        private final int id;

        public Connection(int id) {
            this.id = id;
        }

        public Map<ListenerHolder.ListenerKey<?>, ListenerRegistration> getRegistrations() {
            return registrations;
        }

        public int getId() {
            return id;
        }
    }
}
