/*
 * Fan-out point for pushed maps. Listeners register with addListener, and each push calls every
 * registered listener, in registration order, on the pushing thread.
 */
package app.vendor.android.ads.identifier;

import app.ads.identifier.CacheWriter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The data layer of the vendor model: hands each map pushed to it to its listeners. */
public class DataLayer {
    /** Told of each map pushed to the data layer. */
    public interface Listener {
        void onPush(Map<String, Object> update);
    }

    /** The data layer's persistent store, as the manager hands it in; no job reads pushed values back yet. */
    public final CacheWriter store;
    /**
     * Copy-on-write list: each push iterates a snapshot, so a listener added during a push is not
     * called for that push and iteration cannot throw ConcurrentModificationException.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public DataLayer(CacheWriter store) {
        this.store = store;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void push(Map<String, Object> update) {
        // Every listener gets the same map instance. A listener that throws stops delivery to the
        // listeners after it.
        for (Listener listener : listeners) {
            listener.onPush(update);
        }
    }
}
