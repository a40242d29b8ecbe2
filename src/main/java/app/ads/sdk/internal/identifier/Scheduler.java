/*
 * Holds the shared state of one manager's container loaders: a registry from container id to
 * LoaderContainerSupplier, the connection opener and server address that loads use, and one lazily
 * started loader thread. register must run for an id before container or load can act on it. Until
 * then container returns null and load does nothing.
 */
package app.ads.sdk.internal.identifier;

import app.ads.identifier.ConnectionOpener;
import app.ads.identifier.services.ads.identifier.container.Container;
import app.vendor.android.ads.identifier.LoaderContainerSupplier;

import java.net.HttpURLConnection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * What the container loaders of one manager share: the container server's address and the opener
 * that reaches it, the thread that runs their server loads, and the loaders by container id, so that
 * a container can be made and reloaded from its id.
 */
public final class Scheduler {
    /** The container server's base URL, a setting; null until the app sets it. */
    public volatile String serverAddress;
    /**
     * The default opener opens the URL and casts the result, so it throws ClassCastException for a
     * URL whose connection is not an HttpURLConnection.
     */
    public volatile ConnectionOpener opener = url -> (HttpURLConnection) url.openConnection();

    private final ConcurrentMap<String, LoaderContainerSupplier> loaders = new ConcurrentHashMap<>();
    private ScheduledExecutorService executor;

    /** The period (ms) after which the containers' cached values are stale: 12 hours. */
    public long cachePeriod() {
        return 43200000L;
    }

    /**
     * Synchronized so that concurrent first calls create a single executor. Its one daemon thread,
     * named container-loader, does not keep the process alive.
     */
    public synchronized ScheduledExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "container-loader");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    public void register(String containerId, LoaderContainerSupplier loader) {
        // A second registration for the same id replaces the first.
        loaders.put(containerId, loader);
    }

    /** A new container for the id from its loader, or null when no loader has that id. */
    public Container container(String containerId) {
        LoaderContainerSupplier loader = loaders.get(containerId);
        // Each call makes a new container through the loader and hands it this scheduler.
        return loader == null ? null : loader.createContainer(this);
    }

    /** Loads the container again from the server, as the version its value names (null: the published one). */
    public void load(Container container) {
        LoaderContainerSupplier loader = loaders.get(container.getId());
        if (loader != null) {
            loader.loader.setContainerVersion(container.getValue());
            loader.loader.schedule(0, "");
        }
    }
}
