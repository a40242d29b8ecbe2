/*
 * Shared hub for the connection state classes: ConnectedState reads session and pending through
 * it, and the tasks it posts run later on the given looper. Nothing here fills pending.
 */
package app.platform.services.sdk.common.api.connection;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.api.internal.common.service.manager.ConnectionResult;
import app.platform.services.sdk.common.api.ConnectionApi;

/**
 * Owns a connection's session; reports its errors and disconnects to the dispatcher and runs its
 * tasks on the looper.
 */
public class ClientConnectionManager {
    public final ConnectionSession session;
    public final Dispatcher dispatcher;
    /** Keys of clients still connecting, with the result they are waiting on. */
    public final Map<ConnectionApi.ClientKey<?>, ConnectionResult> pending = new HashMap<>();
    private final Handler handler;

    public ClientConnectionManager(ConnectionSession session, Dispatcher dispatcher, Looper looper) {
        this.session = session;
        this.dispatcher = dispatcher;
        // Tasks posted here run on that looper's thread after the current message, never inline in
        // the caller.
        this.handler = new Handler(looper);
    }

    public void reportError(ConnectionResult result) {
        // Passes the result on unchanged, including the null that ConnectedState sends.
        dispatcher.notifyError(result);
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    /** Receives what the connection reports. */
    public interface Dispatcher {
        void notifyError(ConnectionResult result);

        void notifyDisconnect(int cause, boolean wasReady);
    }
}
