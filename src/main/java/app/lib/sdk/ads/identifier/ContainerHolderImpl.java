package app.lib.sdk.ads.identifier;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.ads.identifier.AppLog;
import app.ads.identifier.RateLimiter;
import app.ads.identifier.ContainerLoader;
import app.ads.identifier.RetryPolicy;
import app.ads.sdk.internal.identifier.ContainerManager;
import app.ads.sdk.internal.identifier.PreviewState;
import app.ads.sdk.internal.identifier.Scheduler;
import app.lib.sdk.ads.common.annotation.Internal;
import app.sdk.platform.services.base.util.Clock;
import app.sdk.platform.services.base.util.DefaultClock;
import app.lib.sdk.ads.common.util.VisibleForTesting;
import app.lib.sdk.ads.internal.resource.DataManager;
import app.lib.sdk.ads.internal.resource.NetworkRequest;
import app.lib.sdk.ads.internal.resource.RefreshCallback;
import app.lib.sdk.ads.internal.resource.RequestBody;
import app.lib.sdk.ads.internal.resource.TagManagerEntry;
import app.vendor.android.ads.identifier.NetworkLoadCallback;

/**
 * A pending result that settles once with a ContainerLoader, from a default container, a
 * network-loaded container or a failure status. It owns the loaders it was built with until
 * loadDefault drops them.
 */
@Internal
public final class ContainerHolderImpl extends BasePendingResult<ContainerLoader> {
    public final Context context;
    public final ContainerManager containerSource;
    public final Looper looper;
    public final String containerName;
    public final AbstractParams params;
    public final int containerId;
    public final Clock refreshSource;
    public final RateLimiter callback;
    public final TaskExecutors taskExecutors;

    public DataManager dataManager;
    public NetworkLoader networkLoader;
    public BaseServiceClient serviceClient;
    public RefreshCallback refreshCallback;
    public long lastRefreshTime;

    public ContainerRefresher containerRefresher;
    /**
     * These are volatile because the static accessors read them without taking the lock.
     */
    public volatile ContainerResult containerResult;
    public volatile boolean loaded;
    public String containerVersion;

    public ContainerHolderImpl(Context context, ContainerManager containerSource, Looper looper,
                        String containerName, int containerId, Scheduler config) {
        this(context, containerSource, looper, containerName, containerId,
            new DefaultNetworkLoader(context, containerName),
            new DefaultScheduler(context, containerName, config),
            new DataManager(context),
            DefaultClock.getInstance(),
            new RetryPolicy(1, 5, 900000L, 5000L, "refreshing",
                DefaultClock.getInstance()),
            new AbstractParams(context, containerName));
        // This runs after the delegated constructor has assigned dataManager, so the field is
        // never null here.
        dataManager.containerFactory(config.cachePeriod());
    }

    @VisibleForTesting
    public ContainerHolderImpl(Context context, ContainerManager containerSource, Looper looper,
                String containerName, int containerId, NetworkLoader networkLoader, BaseServiceClient serviceClient, 
                DataManager dataManager, Clock refreshSource, RateLimiter callback,
                AbstractParams params) {
        // A null looper falls back to the main looper. The superclass and the looper field must
        // resolve to the same looper.
        super(looper == null ? Looper.getMainLooper() : looper);
        this.context = context;
        this.containerSource = containerSource;
        this.looper = looper == null ? Looper.getMainLooper() : looper;
        this.containerName = containerName;
        this.containerId = containerId;
        this.networkLoader = networkLoader;
        this.serviceClient = serviceClient;
        this.dataManager = dataManager;
        this.taskExecutors = new TaskExecutors(this, null);
        this.refreshCallback = new RefreshCallback();
        this.refreshSource = refreshSource;
        this.callback = callback;
        this.params = params;
        // The singleton is consulted during construction. The version is pushed to serviceClient
        // only if it is non-null.
        if (isDefaultContainer()) {
            setContainerVersion(PreviewState.getInstance().getContainerVersion());
        }
    }

    @VisibleForTesting
    public synchronized void setContainerVersion(String containerVersion) {
        this.containerVersion = containerVersion;
        if (serviceClient != null) {
            serviceClient.setContainerVersion(containerVersion);
        }
    }

    public synchronized String getContainerVersion() {
        return containerVersion;
    }

    private boolean isDefaultContainer() {
        PreviewState instance = PreviewState.getInstance();
        return (instance.getMode() == PreviewState.PreviewMode.PREVIEW
                || instance.getMode() == PreviewState.PreviewMode.DEBUG)
            && containerName.equals(instance.getContainerId());
    }

    public void load() {
        start(false);
    }

    public void refreshNow() {
        start(true);
    }

    public void loadDefault() {
        TagManagerEntry cacheResource = networkLoader.loadDefaultContainer(containerId);
        if (cacheResource == null) {
            AppLog.warn("Default was requested, but no default container was found");
            // The status code passes straight through createResult. If a provisional
            // containerResult already exists, it is delivered instead of this failure.
            setResult(createResult(new Status(
                        10, "Default was requested, but no default container was found", null)));
        } else {
            ContainerRequest r = new ContainerRequest(
                    context, containerSource.getDataLayer(), containerName, 0l, cacheResource); 
            ContainerResult cResult = 
                new ContainerResult(containerSource, looper, r, new DefaultLoadListener(this));
            setResult(cResult);
        }
        // Clearing both makes requestNetwork and refreshAfter skip their work from now on. start
        // must not run after this, because it dereferences both without checking.
        serviceClient = null;
        networkLoader = null;
    }

    private void start(boolean refresh) {
        // The callbacks are wired before any loading, so responses triggered below already reach
        // this holder.
        networkLoader.setTask(new Task(this, null));
        serviceClient.source(new NetworkLoadCallback(this, null));
        
        TagManagerEntry cacheResource = networkLoader.loadDefaultContainer(containerId);
        // A cached default container becomes the provisional result. A later timeout then delivers
        // it instead of a failure.
        if (cacheResource != null) {
            ContainerRequest r = new ContainerRequest(context, containerSource.getDataLayer(), containerName, 0l, cacheResource);
            containerResult = new ContainerResult(containerSource, looper, r, taskExecutors);
        }

        containerRefresher = new CacheLoader(this, refresh);
        if  (!isDefaultContainer()) {
            networkLoader.tryAcquire();
        } else {
            // The default container schedules immediately, with an empty tag.
            serviceClient.schedule(0, "");
        }
    }

    public ContainerLoader createResult(Status status) {
        // Any status, including a timeout, yields the existing result when there is one. Only with
        // no container is a failed ContainerResult built.
        if (containerResult == null) {
            if (status == Status.RESULT_TIMEOUT) {
                AppLog.warn("timer expired: setting result to failure");
            }
            return new ContainerResult(status);
        }
        return containerResult;
    }

    /***** PendingResult *****/

    @Override
    public final ContainerLoader createFailedResult(Status status) {
        return createResult(status);
    }

    private void requestNetwork(RefreshCallback callback) {
        synchronized (this) {
            if (networkLoader != null) {
                NetworkRequest request = new NetworkRequest();
                request.lastRefreshTime = lastRefreshTime;
                request.body = new RequestBody();
                request.callback = callback;
                networkLoader.load(request);
            }
        }
    }

    private void scheduleRefresh(RefreshCallback callback, long refresh, boolean pending) {
        synchronized (this) {
            // 结果已交付且没有容器时不再处理
            if (!isReady() || containerResult != null) {
                refreshCallback = callback;
                lastRefreshTime = refresh;
                // 下次刷新的延迟, 限制在 0 与 seconds 之间
                long seconds = params.source();
                long a = seconds + lastRefreshTime;
                long b = a - refreshSource.now();
                long c = Math.max(0L, Math.min(seconds, b));
                refreshAfter(c);

                ContainerRequest request = new ContainerRequest(context, containerSource.getDataLayer(), containerName, refresh, callback);
                // The first call creates the result. Later calls only swap in the newer request.
                if (containerResult == null) {
                    containerResult = new ContainerResult(containerSource, looper, request, taskExecutors);
                } else {
                    containerResult.setRequest(request);
                }

                // setResult is reached at most once, before the result is ready and only if the
                // refresher accepts the request. After that, refreshes update the request in
                // place.
                if (!isReady() && containerRefresher.shouldRefresh(request)) {
                    setResult(containerResult);
                }
                return;
            }
        }
    }

    private void refreshAfter(long refresh) {
        synchronized (this) {
            // serviceClient is null after loadDefault, so scheduling is logged and skipped.
            if (serviceClient != null) {
                serviceClient.schedule(refresh, refreshCallback.tag);
            } else {
                AppLog.log("Refresh requested, but no network load scheduler.");
            }
        }
    }

    /**
     * These static accessors give the collaborators that receive this holder access to its private
     * state and methods.
     */
    public static boolean isLoaded(ContainerHolderImpl holder) {
        return holder.loaded;
    }

    public static ContainerResult getContainerResult(ContainerHolderImpl holder) {
        return holder.containerResult;
    }

    public static AbstractParams getParams(ContainerHolderImpl holder) {
        return holder.params;
    }

    public static void loadFromNetwork(ContainerHolderImpl holder, RefreshCallback callback) {
        holder.requestNetwork(callback);
    }

    public static void scheduleRefreshAfter(ContainerHolderImpl holder, long refresh) {
        holder.refreshAfter(refresh);
    }

    public static long getLastRefreshTime(ContainerHolderImpl holder) {
        return holder.lastRefreshTime;
    }

    public static RateLimiter getCallback(ContainerHolderImpl holder) {
        return holder.callback;
    }

    public static void applyRefresh(ContainerHolderImpl holder, RefreshCallback callback, long refresh,
            boolean pending) {
        holder.scheduleRefresh(callback, refresh, pending);
    }

    public static Clock getRefreshSource(ContainerHolderImpl holder) {
        return holder.refreshSource;
    }

    public static RefreshCallback getRefreshCallback(ContainerHolderImpl holder) {
        return holder.refreshCallback;
    }

    public static boolean isDefault(ContainerHolderImpl holder) {
        return holder.isDefaultContainer();
    }
}
