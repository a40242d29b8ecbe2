/*
 * Holds one container load as a pending result, settled by a default container, a loaded resource
 * or a failure status. The constructors wire the loaders, clock, rate limiter and refresh policy,
 * and push a preview version to the server loader when the shared PreviewState matches this
 * container. load and refreshNow call start, which installs callbacks, prebuilds a result from the
 * default container and then reads the saved copy or, for a preview, schedules a network load at
 * once. The static accessors give other classes the private state and the save, refresh-scheduling
 * and apply steps. Several of these steps lock on the holder itself, and loadDefault is a final
 * path that clears both loaders.
 */
package app.lib.sdk.ads.identifier;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.ads.identifier.AppLog;
import app.ads.identifier.RateLimiter;
import app.ads.identifier.ContainerHandle;
import app.ads.identifier.RetryPolicy;
import app.ads.sdk.internal.identifier.ContainerManager;
import app.ads.sdk.internal.identifier.PreviewState;
import app.ads.sdk.internal.identifier.Scheduler;
import app.lib.sdk.ads.common.annotation.Internal;
import app.sdk.platform.services.base.util.Clock;
import app.sdk.platform.services.base.util.DefaultClock;
import app.lib.sdk.ads.common.util.VisibleForTesting;
import app.lib.sdk.ads.internal.resource.DataManager;
import app.lib.sdk.ads.internal.resource.SaveRequest;
import app.lib.sdk.ads.internal.resource.ServerResource;
import app.lib.sdk.ads.internal.resource.RequestBody;
import app.lib.sdk.ads.internal.resource.TagManagerEntry;
import app.vendor.android.ads.identifier.NetworkLoadCallback;

/**
 * A pending result that settles once with a ContainerHandle, from a default container, a
 * network-loaded container or a failure status. It owns the loaders it was built with until
 * loadDefault drops them.
 */
@Internal
public final class ContainerHolderImpl extends BasePendingResult<ContainerHandle> {
    public final Context context;
    public final ContainerManager containerManager;
    public final Looper looper;
    public final String containerName;
    public final RefreshPolicy refreshPolicy;
    /**
     * Resource id handed to loadDefaultContainer, both in loadDefault and in start.
     */
    public final int defaultResourceId;
    public final Clock refreshSource;
    public final RateLimiter rateLimiter;
    public final RefreshRequester refreshRequester;

    public DataManager dataManager;
    public LocalLoader localLoader;
    public ServerLoader serverLoader;
    public ServerResource currentResource;
    /**
     * Load time of the most recently applied resource, copied into each save request and used as
     * the base for the next refresh delay.
     */
    public long lastRefreshTime;

    /**
     * Set by start and consulted by scheduleRefresh to decide whether a request may settle the
     * pending result.
     */
    public ResultFilter resultFilter;
    /**
     * When non-null, createResult returns this instead of a failed result, so a timeout still
     * yields the last known container.
     */
    public volatile ContainerResult containerResult;
    public volatile boolean loaded;
    /**
     * Read and written only through the synchronized getter and setter below.
     */
    public String containerVersion;

    public ContainerHolderImpl(Context context, ContainerManager containerManager, Looper looper,
                        String containerName, int defaultResourceId, Scheduler config) {
        // The defaults are built here, and the cache period is applied afterwards because
        // dataManager is only assigned by the delegated constructor.
        this(context, containerManager, looper, containerName, defaultResourceId,
            new DefaultLocalLoader(context, containerName),
            new DefaultServerLoader(context, containerName, config),
            new DataManager(context),
            DefaultClock.getInstance(),
            new RetryPolicy(1, 5, 900000L, 5000L, "refreshing",
                DefaultClock.getInstance()),
            new RefreshPolicy(context, containerName));
        dataManager.setCachePeriod(config.cachePeriod());
    }

    @VisibleForTesting
    public ContainerHolderImpl(Context context, ContainerManager containerManager, Looper looper,
                String containerName, int defaultResourceId, LocalLoader localLoader, ServerLoader serverLoader, 
                DataManager dataManager, Clock refreshSource, RateLimiter rateLimiter,
                RefreshPolicy refreshPolicy) {
        // A null looper falls back to the main looper, and the field below makes the same choice
        // so the pending result and every ContainerResult share one looper.
        super(looper == null ? Looper.getMainLooper() : looper);
        this.context = context;
        this.containerManager = containerManager;
        this.looper = looper == null ? Looper.getMainLooper() : looper;
        this.containerName = containerName;
        this.defaultResourceId = defaultResourceId;
        this.localLoader = localLoader;
        this.serverLoader = serverLoader;
        this.dataManager = dataManager;
        // This requester is shared by every ContainerResult built in start and scheduleRefresh,
        // whereas loadDefault uses a DefaultRefreshRequester instead.
        this.refreshRequester = new RefreshRequester(this, null);
        // An empty resource is in place from the start so refreshAfter can read a tag before any
        // network result arrives.
        this.currentResource = new ServerResource();
        this.refreshSource = refreshSource;
        this.rateLimiter = rateLimiter;
        this.refreshPolicy = refreshPolicy;
        // The singleton is consulted during construction. The version is pushed to serverLoader
        // only if it is non-null.
        if (isPreviewContainer()) {
            setContainerVersion(PreviewState.getInstance().getContainerVersion());
        }
    }

    @VisibleForTesting
    public synchronized void setContainerVersion(String containerVersion) {
        this.containerVersion = containerVersion;
        if (serverLoader != null) {
            serverLoader.setContainerVersion(containerVersion);
        }
    }

    public synchronized String getContainerVersion() {
        return containerVersion;
    }

    /**
     * Both conditions must hold: the mode is PREVIEW or DEBUG, and the previewed id equals this
     * container's name.
     */
    private boolean isPreviewContainer() {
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
        TagManagerEntry cacheResource = localLoader.loadDefaultContainer(defaultResourceId);
        if (cacheResource == null) {
            AppLog.warn("Default was requested, but no default container was found");
            // If start ran earlier and built containerResult from the default, createResult
            // returns that container rather than this failure.
            setResult(createResult(new Status(
                        10, "Default was requested, but no default container was found", null)));
        } else {
            ContainerRequest r = new ContainerRequest(
                    context, containerManager.getDataLayer(), containerName, 0l, cacheResource); 
            ContainerResult cResult = 
                new ContainerResult(containerManager, looper, r, new DefaultRefreshRequester(this));
            setResult(cResult);
        }
        // Clearing both makes requestSave and refreshAfter skip their work from now on. start
        // must not run after this, because it dereferences both without checking.
        serverLoader = null;
        localLoader = null;
    }

    private void start(boolean fresh) {
        // The callbacks are installed before loadSaved or schedule runs, so their results reach
        // this holder.
        localLoader.setCallback(new DiskLoadCallback(this, null));
        serverLoader.setCallback(new NetworkLoadCallback(this, null));
        
        // This prebuilt result becomes the fallback that createResult returns on timeout or
        // failure.
        TagManagerEntry cacheResource = localLoader.loadDefaultContainer(defaultResourceId);
        if (cacheResource != null) {
            ContainerRequest r = new ContainerRequest(context, containerManager.getDataLayer(), containerName, 0l, cacheResource);
            containerResult = new ContainerResult(containerManager, looper, r, refreshRequester);
        }

        // The fresh flag distinguishes refreshNow from load, and the filter applies it later in
        // scheduleRefresh.
        resultFilter = new FreshResultFilter(this, fresh);
        if  (!isPreviewContainer()) {
            localLoader.loadSaved();
        } else {
            // A previewed container schedules immediately, with an empty tag.
            serverLoader.schedule(0, "");
        }
    }

    public ContainerHandle createResult(Status status) {
        if (containerResult == null) {
            // This is an identity comparison, so only the shared RESULT_TIMEOUT instance logs the
            // warning before a failure result is returned.
            if (status == Status.RESULT_TIMEOUT) {
                AppLog.warn("timer expired: setting result to failure");
            }
            return new ContainerResult(status);
        }
        return containerResult;
    }

    /***** PendingResult *****/

    @Override
    public final ContainerHandle createFailedResult(Status status) {
        // BasePendingResult calls this when it must settle with a failure, for example on cancel
        // or an expired wait.
        return createResult(status);
    }

    /**
     * Once loadDefault has cleared localLoader, the request is skipped; the lastRefreshTime it
     * carries is whatever the latest scheduleRefresh stored.
     */
    private void requestSave(ServerResource resource) {
        synchronized (this) {
            if (localLoader != null) {
                SaveRequest request = new SaveRequest();
                request.lastRefreshTime = lastRefreshTime;
                request.body = new RequestBody();
                request.resource = resource;
                localLoader.save(request);
            }
        }
    }

    /**
     * With refreshPeriod 1000, loadedAt 500 and now 800: refreshAt is 1500, untilRefresh is 700,
     * and the delay is 700. If now is 2000 the delay is 0, and if now is 0 the 1500 is capped to
     * 1000.
     */
    private void scheduleRefresh(ServerResource resource, long loadedAt, boolean pending) {
        synchronized (this) {
            // 结果已交付且没有容器时不再处理
            if (!isReady() || containerResult != null) {
                currentResource = resource;
                lastRefreshTime = loadedAt;
                // 下次刷新的延迟, 限制在 0 与 refreshPeriod 之间
                long refreshPeriod = refreshPolicy.getRefreshPeriod();
                long refreshAt = refreshPeriod + lastRefreshTime;
                long untilRefresh = refreshAt - refreshSource.now();
                long delay = Math.max(0L, Math.min(refreshPeriod, untilRefresh));
                refreshAfter(delay);

                ContainerRequest request = new ContainerRequest(context, containerManager.getDataLayer(), containerName, loadedAt, resource);
                // The first resource creates the result; later ones call setRequest on the same
                // object, so the instance already passed to setResult stays the one callers hold.
                if (containerResult == null) {
                    containerResult = new ContainerResult(containerManager, looper, request, refreshRequester);
                } else {
                    containerResult.setRequest(request);
                }

                // The result settles once. Later resources only update containerResult through
                // setRequest above.
                if (!isReady() && resultFilter.accepts(request)) {
                    setResult(containerResult);
                }
                return;
            }
        }
    }

    /**
     * The tag comes from currentResource, which is why scheduleRefresh stores the resource before
     * calling here.
     */
    private void refreshAfter(long delayMs) {
        synchronized (this) {
            // serverLoader is null after loadDefault, so scheduling is logged and skipped.
            if (serverLoader != null) {
                serverLoader.schedule(delayMs, currentResource.tag);
            } else {
                AppLog.log("Refresh requested, but no network load scheduler.");
            }
        }
    }

    /**
     * Static bridges take the holder explicitly so other classes can reach its state; the field
     * getters read without taking the holder's lock.
     */
    public static boolean isLoaded(ContainerHolderImpl holder) {
        return holder.loaded;
    }

    public static ContainerResult getContainerResult(ContainerHolderImpl holder) {
        return holder.containerResult;
    }

    public static RefreshPolicy getRefreshPolicy(ContainerHolderImpl holder) {
        return holder.refreshPolicy;
    }

    /**
     * Route to the private requestSave, used to persist a resource through the local loader.
     */
    public static void saveResource(ContainerHolderImpl holder, ServerResource resource) {
        holder.requestSave(resource);
    }

    public static void scheduleRefreshAfter(ContainerHolderImpl holder, long delayMs) {
        holder.refreshAfter(delayMs);
    }

    public static long getLastRefreshTime(ContainerHolderImpl holder) {
        return holder.lastRefreshTime;
    }

    public static RateLimiter getRateLimiter(ContainerHolderImpl holder) {
        return holder.rateLimiter;
    }

    /**
     * Entry point for applying a loaded resource; it runs the delay, result update and settling
     * steps of scheduleRefresh.
     */
    public static void applyRefresh(ContainerHolderImpl holder, ServerResource resource, long loadedAt,
            boolean pending) {
        holder.scheduleRefresh(resource, loadedAt, pending);
    }

    public static Clock getRefreshSource(ContainerHolderImpl holder) {
        return holder.refreshSource;
    }

    public static ServerResource getCurrentResource(ContainerHolderImpl holder) {
        return holder.currentResource;
    }

    /**
     * Overload that delegates to the private check, so the preview decision stays the same from
     * outside.
     */
    public static boolean isPreviewContainer(ContainerHolderImpl holder) {
        return holder.isPreviewContainer();
    }
}
