/*
 * Acts as the central locator for the analytics components: it builds them, passes itself to those
 * that need the hub, and exposes each through a getter so components find one another through it.
 * Most components are created along with the hub. The app info and the worker executor are created
 * lazily on first request, under the hub's lock. Several getters come in pairs that return the
 * same object under two names or types.
 */
package app.analytics.event;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import app.analytics.sdk.common.support.Clock;
import app.commands.core.Host;
import app.common.util.WallClock;
import app.platform.services.analytics.tracking.event.AnalyticsContext;
import app.platform.services.analytics.tracking.event.AnalyticsConfig;
import app.sdk.internal.analytics.event.core.FactoryHolder;
import java.util.concurrent.ExecutorService;

/**
 * The analytics hub: it makes each component once and hands it to the others. The monitor is
 * made after the logger, so getMonitorOrNull() is null while the hub is being built.
 */
public class AnalyticsHub extends app.analytics.sdk.core.data.event.ComponentHub implements AnalyticsContext {
    private final Context context;
    private final WallClock clock = new WallClock();
    private final HubComponent logger;
    private final HubMonitor monitor;
    private final Host host;
    private final AnalyticsConfig analyticsConfig;
    private final TokenBinder tokenBinder = new TokenBinder();
    private final CompletionSource completionSource = new CompletionSource();
    private final ResultBatcher resultBatcher = new ResultBatcher();
    private final HashUtil hashUtil = new HashUtil();
    private final TypeResolver typeResolver = new TypeResolver();
    private final Dispatcher dispatcher = new Dispatcher();
    private final CompleteListener completeListener = new CompleteListener();
    private final Component component = new Component();
    private final DeviceAnalyticsClient client;
    private ExecutorService worker;
    private AppInfo info;

    /**
     * Field initializers run before this body, so the clock and the plain components already exist
     * when the logger is built. host, analyticsConfig and client stay null until their own lines
     * run, so constructors called here must not rely on them.
     */
    public AnalyticsHub(Context context) {
        this.context = context;
        logger = new HubComponent(this);
        monitor = new HubMonitor(this);
        host = new Host(context);
        analyticsConfig = new AnalyticsConfig(this);
        client = new DeviceAnalyticsClient(this);
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final Context context() {
        return context;
    }

    /** The app's id, name and version, read once from the package manager. */
    public final synchronized AppInfo getInfo() {
        // The info is built once and cached even when the version lookup fails. A missing package
        // is therefore warned about only on the first call, and the version then stays unset.
        if (info == null) {
            info = new AppInfo();
            info.setAppId(context.getPackageName());
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            info.setAppName(String.valueOf(packageManager.getApplicationLabel(applicationInfo)));
            try {
                // Flag 0 asks for no extra package details; only versionName is read.
                info.setAppVersion(packageManager.getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                logger.warn("Package not found", context.getPackageName());
            }
        }
        return info;
    }

    public final HubMonitor getMonitorOrNull() {
        return monitor;
    }

    @Override
    public final HubMonitor getMonitor() {
        return monitor;
    }

    public final WallClock getClock() {
        return clock;
    }

    /**
     * Returns the WallClock typed as the Clock interface. getClock() gives the same object with
     * its concrete type.
     */
    @Override
    public final Clock clock() {
        return clock;
    }

    @Override
    public final HubComponent getLogger() {
        return logger;
    }

    @Override
    public final synchronized ExecutorService getWorker() {
        if (worker == null) {
            worker = FactoryHolder.getFactory().newExecutor(1);
        }
        return worker;
    }

    @Override
    public final Host getHost() {
        return host;
    }

    public final AnalyticsConfig getAnalyticsConfig() {
        return analyticsConfig;
    }

    public final DeviceAnalyticsClient getClient() {
        return client;
    }

    public final TokenBinder getTokenBinder() {
        return tokenBinder;
    }

    public final CompletionSource getCompletionSource() {
        return completionSource;
    }

    public final ResultBatcher getResultBatcher() {
        return resultBatcher;
    }

    public final HashUtil getHashUtil() {
        return hashUtil;
    }

    public final TypeResolver getTypeResolver() {
        return typeResolver;
    }

    public final Dispatcher getDispatcher() {
        return dispatcher;
    }

    public final CompleteListener getCompleteListener() {
        return completeListener;
    }

    public final Component getComponent() {
        return component;
    }
}
