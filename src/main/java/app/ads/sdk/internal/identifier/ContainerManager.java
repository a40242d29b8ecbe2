/*
 * Keeps one process-wide manager that creates container holders, tracks live containers by id, and
 * passes events and preview changes to them. getInstance builds the single instance on its first
 * call, wiring a data layer backed by a cache writer and the toggle controller's dispatcher. The
 * constructor then hooks listeners onto that data layer and registers for component callbacks.
 * Each load method asks the holder factory for a holder bound to this context, manager and
 * scheduler, starts it in its own way, and returns it as the pending result. addContainer and
 * removeContainer change the shared map, and notifyContainers and handlePreview walk it.
 */
package app.ads.sdk.internal.identifier;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.RequiresPermission;

import app.ads.sdk.internal.common.annotation.VisibleForTesting;
import app.ads.identifier.AdvertisingIdPoller;
import app.ads.identifier.AppLog;
import app.ads.identifier.CacheWriter;
import app.ads.identifier.ContainerHandle;
import app.ads.identifier.DispatchScheduler;
import app.ads.identifier.ContainerHolderFactory;
import app.ads.identifier.ToggleController;
import app.ads.identifier.services.ads.identifier.container.Container;
import app.api.internal.AbstractPendingResult;
import app.lib.sdk.ads.identifier.ContainerHolderImpl;
import app.vendor.android.ads.identifier.DataLayer;
import app.vendor.android.ads.identifier.ReferrerParser;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@VisibleForTesting
public class ContainerManager {
    /**
     * Every load method obtains its holder here; the looper argument is null for the load methods
     * that take no handler.
     */
    @VisibleForTesting
    public interface HolderFactory {
        ContainerHolderImpl create(Context context, ContainerManager manager, Looper looper, String containerId, int defaultResourceId, Scheduler scheduler);
    }

    /**
     * Set only inside getInstance under the class lock and never cleared in this class.
     */
    public static ContainerManager instance;
    public final Context appContext;
    public final DispatchScheduler dispatcher;
    public final HolderFactory holderFactory;
    /**
     * Keyed by container id, so a second container with the same id replaces the first. Iterators
     * of this concurrent map do not throw if entries change while events or previews walk it.
     */
    public final ConcurrentMap<String, Container> containers;
    public final DataLayer dataLayer;
    public final Scheduler scheduler;

    @VisibleForTesting
    public ContainerManager(Context context, HolderFactory holderFactory, DataLayer dataLayer, DispatchScheduler dispatcher) {
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        // Holding the application context, not the caller's, keeps a short-lived context such as
        // an activity from being retained by the long-lived singleton.
        this.appContext = context.getApplicationContext();
        this.dispatcher = dispatcher;
        this.holderFactory = holderFactory;
        this.containers = new ConcurrentHashMap();
        this.dataLayer = dataLayer;
        // The data layer must be non-null here; the check above covers only the context.
        this.dataLayer.addListener(new ContainerManagerListener(this));
        this.dataLayer.addListener(new ReferrerParser(this.appContext));
        this.scheduler = new Scheduler();
        this.appContext.registerComponentCallbacks(new ManagerComponentCallbacks(this));
        AdvertisingIdPoller.getInstance(this.appContext);
    }

    @RequiresPermission(allOf ={"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"})
    public static ContainerManager getInstance(Context context) {
        ContainerManager manager;
        // The class lock makes construction happen at most once when threads race. Later calls
        // never look at the context, so a null context fails only on the first call.
        synchronized (ContainerManager.class) {
            if (instance == null) {
                if (context == null) {
                    AppLog.error("TagManager.getInstance requires non-null context.");
                    throw new NullPointerException();
                }
                ContainerHolderFactory holderFactory = new ContainerHolderFactory();
                CacheWriter store = new CacheWriter(context);
                instance = new ContainerManager(context, holderFactory, new DataLayer(store), ToggleController.getDispatcher());
            }
            manager = instance;
        }
        return manager;
    }

    private final void notifyContainers(String event) {
        for (Container container : this.containers.values()) {
            container.onEvent(event);
        }
    }

    /**
     * Static route to the private notifyContainers; every registered container receives the event
     * string.
     */
    public static void dispatchEvent(ContainerManager manager, String event) {
        manager.notifyContainers(event);
    }

    @VisibleForTesting
    public final boolean removeContainer(Container container) {
        // Removes by id, so it also drops a different object stored under the same id. It returns
        // false when no entry existed.
        return this.containers.remove(container.getId()) != null;
    }

    public AbstractPendingResult<ContainerHandle> loadContainer(String containerId, @androidx.annotation.RawRes int defaultResourceId, Handler handler) {
        // A null handler throws at getLooper; the holder is started with load before it is
        // returned.
        ContainerHolderImpl createdLoader = this.holderFactory.create(this.appContext, this, handler.getLooper(), containerId, defaultResourceId, this.scheduler);
        createdLoader.load();
        return createdLoader;
    }

    public AbstractPendingResult<ContainerHandle> loadRemoteContainer(String containerId, @androidx.annotation.RawRes int defaultResourceId) {
        // With no handler the holder gets a null looper, and refreshNow starts it.
        ContainerHolderImpl createdLoader = this.holderFactory.create(this.appContext, this, null, containerId, defaultResourceId, this.scheduler);
        createdLoader.refreshNow();
        return createdLoader;
    }

    public AbstractPendingResult<ContainerHandle> loadCachedContainer(String containerId, @androidx.annotation.RawRes int defaultResourceId) {
        ContainerHolderImpl createdLoader = this.holderFactory.create(this.appContext, this, null, containerId, defaultResourceId, this.scheduler);
        createdLoader.load();
        return createdLoader;
    }

    public AbstractPendingResult<ContainerHandle> loadDefaultContainer(String containerId, @androidx.annotation.RawRes int defaultResourceId) {
        // Same construction as the other handler-less loaders; only the starting call,
        // loadDefault, differs.
        ContainerHolderImpl createdLoader = this.holderFactory.create(this.appContext, this, null, containerId, defaultResourceId, this.scheduler);
        createdLoader.loadDefault();
        return createdLoader;
    }

    public AbstractPendingResult<ContainerHandle> loadFreshContainer(String containerId, @androidx.annotation.RawRes int defaultResourceId, Handler handler) {
        // Same as loadRemoteContainer, except that the holder is bound to the handler's looper.
        ContainerHolderImpl createdLoader = this.holderFactory.create(this.appContext, this, handler.getLooper(), containerId, defaultResourceId, this.scheduler);
        createdLoader.refreshNow();
        return createdLoader;
    }

    @VisibleForTesting
    public final int addContainer(Container container) {
        // Returns the count after insertion. Adding ids a and b gives 2, and adding a again keeps
        // 2 because put replaces the entry.
        this.containers.put(container.getId(), container);
        return this.containers.size();
    }

    public AbstractPendingResult<ContainerHandle> loadSavedContainer(String containerId, @androidx.annotation.RawRes int defaultResourceId, Handler handler) {
        ContainerHolderImpl createdLoader = this.holderFactory.create(this.appContext, this, handler.getLooper(), containerId, defaultResourceId, this.scheduler);
        createdLoader.loadDefault();
        return createdLoader;
    }

    public void setLogLevel(boolean isVisible) {
        // true selects Log.VERBOSE and false selects Log.WARN; no other level can be chosen here.
        AppLog.setLevel(isVisible ? Log.VERBOSE : Log.WARN);
    }

    // Applies a preview URI to the registered containers; returns false if the URI is not a preview URI.
    public final boolean handlePreview(Uri uri) {
        // Locking on the manager serializes preview updates, so two URIs cannot interleave their
        // changes to container values.
        synchronized (this) {
            PreviewState preview = PreviewState.getInstance();
            if (!preview.setPreview(uri)) {
                return false;
            }
            String containerId = preview.getContainerId();
            switch (preview.getMode()) {
                // Only the container named by the URI is reset to a null value and reloaded; the
                // others are left as they are.
                case NONE:
                    Container container = this.containers.get(containerId);
                    if (container != null) {
                        container.setValue(null);
                        container.load();
                        break;
                    }
                    break;
                case PREVIEW:
                case DEBUG:
                    // Example: with containers A, B and C, a preview for B, and C holding an
                    // earlier preview value, B gets the preview version and C is reset to null. A
                    // is skipped because its value is already null. Each changed container is
                    // reloaded.
                    for (String key : this.containers.keySet()) {
                        Container container2 = this.containers.get(key);
                        if (key.equals(containerId)) {
                            container2.setValue(preview.getContainerVersion());
                            container2.load();
                        } else if (container2.getValue() != null) {
                            container2.setValue(null);
                            container2.load();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    public DataLayer getDataLayer() {
        return this.dataLayer;
    }


    public void refresh() {
        // Delegates to the dispatcher given at construction, which on the getInstance path is the
        // toggle controller's dispatcher.
        this.dispatcher.dispatchNow();
    }
}
