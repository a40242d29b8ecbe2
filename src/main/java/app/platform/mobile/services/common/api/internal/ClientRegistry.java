/*
 * Appends connections under the list's own monitor; duplicates are kept, and nothing here removes
 * entries.
 */
package app.platform.mobile.services.common.api.internal;

import java.util.ArrayList;
import java.util.List;

/** The connections that a client has handed out. */
public class ClientRegistry {
    public final List<ApiManager.ClientConnection<?>> connections = new ArrayList<>();

    public void registerClient(ApiManager.ClientConnection<?> connection) {
        synchronized (connections) {
            connections.add(connection);
        }
    }
}
