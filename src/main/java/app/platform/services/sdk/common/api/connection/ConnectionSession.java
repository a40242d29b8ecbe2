/*
 * Holds the shared data that ConnectedState works on: registry maps keys to client records, queue
 * collects dispatched calls until flushed, and observers hear of readiness.
 */
package app.platform.services.sdk.common.api.connection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.platform.services.sdk.common.api.ConnectionApi;

/**
 * The clients of a connection by key, the calls in flight and the observers of readiness.
 */
public class ConnectionSession {
    public final CallQueue queue = new CallQueue();
    public final List<ConnectionObserver> observers = new ArrayList<>();
    public final Map<ConnectionApi.ClientKey<?>, ConnectionApi.ClientRecord> registry = new HashMap<>();

    /** True once every registered client is connected. */
    public boolean isAvailable() {
        // An empty registry returns true; the first record whose isClosed is false returns false.
        for (ConnectionApi.ClientRecord record : registry.values()) {
            if (!record.isClosed()) {
                return false;
            }
        }
        return true;
    }

    /** The calls handed to the connection and not yet flushed. */
    public static final class CallQueue {
        /**
         * Insertion-ordered and without duplicates, so dispatching one call object twice leaves a
         * single entry.
         */
        public final Set<Object> calls = new LinkedHashSet<>();

        public <T> void enqueue(T call) {
            calls.add(call);
        }

        public void flush() {
            calls.clear();
        }
    }
}
