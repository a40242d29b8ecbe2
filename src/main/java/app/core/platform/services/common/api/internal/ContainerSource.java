package app.core.platform.services.common.api.internal;

import java.util.HashMap;
import java.util.Map;

public final class ContainerSource {
    /** A client connection: its id and the listener registrations it holds, by key. */
    public static class ConnectionListener<C> {
        private final Map<Task.ConnectionListener<?>, EncodeCompleteListener> sessions = new HashMap<>();
        private final int id;

        public ConnectionListener(int id) {
            this.id = id;
        }

        public Map<Task.ConnectionListener<?>, EncodeCompleteListener> getSessions() {
            return sessions;
        }

        public int getId() {
            return id;
        }
    }
}
