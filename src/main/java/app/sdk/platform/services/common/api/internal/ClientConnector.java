/*
 * Connects a group of ClientHolder objects and reports all their connect results together. wrap
 * captures the holders, and register starts every holder's connect. Each answer is posted to the
 * given executor, where it is stored under the holder's options key, and once the map holds one
 * entry per holder the listener gets the whole map. A counter shared by all attempts invalidates
 * work in flight: register remembers its value, clear and release advance it, and a delivery from
 * an older attempt then finds a different value and is dropped. Connecting itself is never
 * stopped.
 */
package app.sdk.platform.services.common.api.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.model.ApiOptionsKey;

/**
 * Connects a set of clients and hands the result of each, by its key, to a listener once all have
 * answered. Clearing drops the answers of attempts that are still running.
 */
public final class ClientConnector {
    /**
     * Only compared for equality, so its sign and size do not matter.
     */
    private int attempt;

    public static ClientConnector create() {
        return new ClientConnector();
    }

    /**
     * Does the same as release: both just advance the counter, which orphans every attempt already
     * registered.
     */
    public void clear() {
        attempt++;
    }

    public void release() {
        attempt++;
    }

    /**
     * The collection is kept by reference, not copied, so its size at delivery time is what the
     * answers are counted against.
     */
    public Attempt wrap(Collection<? extends ClientHolder<?>> holders) {
        return new Attempt(holders);
    }

    /**
     * Uses only the API name and the given id; nothing in the connector's state affects the text.
     */
    public String getErrorMessage(ApiOptionsKey<?> info, int connectionId) {
        return "The API " + info.getApiName() + " needs sign-in (connection " + connectionId + ").";
    }

    /** Told the results of one attempt. */
    public interface Listener {
        void onResults(Map<ApiOptionsKey<?>, ConnectionResult> results);
    }

    public final class Attempt {
        private final Collection<? extends ClientHolder<?>> holders;

        Attempt(Collection<? extends ClientHolder<?>> holders) {
            this.holders = holders;
        }

        public void register(Executor callbacks, Listener listener) {
            // Captured now, so an attempt registered after a clear still delivers, while one
            // registered before the clear is dropped.
            int id = attempt;
            // Written only in tasks run on callbacks, so a single-threaded executor such as
            // Callbacks serialises every put.
            Map<ApiOptionsKey<?>, ConnectionResult> results = new HashMap<>();
            Runnable deliver = () -> {
                // Example: register reads 4, then clear makes the counter 5; when the last answer
                // arrives, 4 != 5 and the listener is never called.
                if (id == attempt) {
                    listener.onResults(results);
                }
            };
            // With no holders there is no answer to wait for, so the empty map is delivered at
            // once, still through the executor.
            if (holders.isEmpty()) {
                callbacks.execute(deliver);
            }
            for (ClientHolder<?> holder : holders) {
                // The connect callback may come on any thread; posting moves the work to the
                // executor before the map is touched.
                holder.connect(result -> callbacks.execute(() -> {
                    results.put(holder.getApiOptionsKey(), result);
                    // Example with three holders: the first two answers leave the size at 1 and
                    // then 2; the third makes it 3, equal to the holder count, and delivery runs.
                    if (results.size() == holders.size()) {
                        deliver.run();
                    }
                }));
            }
        }
    }
}
