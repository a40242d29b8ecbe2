/*
 * Process-wide singleton that wraps Context.bindService and unbindService. It remembers each
 * connection whose bind succeeded, so unbind reaches the context at most once per remembered
 * connection.
 */
package app.common.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** Binds and unbinds services, and unbinds only a connection that it bound. */
public final class BindingTracker {
    private static final BindingTracker INSTANCE = new BindingTracker();

    /**
     * Synchronized set that matches connections by reference, not by equals; a connection bound
     * twice is stored once, so a single unbind clears it.
     */
    private final Set<ServiceConnection> bound = Collections.synchronizedSet(
            Collections.newSetFromMap(new IdentityHashMap<>()));

    public static BindingTracker getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        boolean result = context.bindService(intent, connection, flags);
        if (result) {
            bound.add(connection);
        }
        return result;
    }

    public void unbindService(Context context, ServiceConnection connection) {
        // remove is true only for a tracked connection, so a repeated unbind, or an unbind of a
        // connection never bound here, does nothing.
        if (bound.remove(connection)) {
            context.unbindService(connection);
        }
    }
}
