package app.ads.identifier;

import android.content.Context;

import app.sdk.platform.services.base.util.Clock;
import app.sdk.platform.services.base.util.DefaultClock;
import app.sdk.platform.services.base.util.ExposedForTesting;
import app.sdk.platform.services.sdk.platform.identifier.AdvertisingIdInfo;

/** Caches the advertising id info, which a background thread refreshes from the
 * Advertising Client API.
 *
 * Calling Advertising Client API can be time consuming and would block the caller side.
 * This class caches the Advertising Id so that it can be read without waiting for that API
 * once it is available. */
@ExposedForTesting
public final class AdvertisingIdPoller {
    /** The lock for accessing the instance of AdvertiserDataPoller singleton. */
    public static Object instanceLock = new Object();
    /** The singleton instance of AdvertiserDataPoller. */
    public static AdvertisingIdPoller instance;

    /** The Advertising Id wrapper returned by the Advertising API. */
    public volatile AdvertisingIdInfo advertisingInfo;

    /** The time the advertisingInfo was last updated. */
    public volatile long lastFetchTime;
    /** The last time we tried polling to get advertiserInfo. */
    public volatile long lastPollTime;

    /** The application context associated with this poller. */
    public final Context appContext;

    /** The poll interval in Millieseconds for the advertiserDataPolling thread. */
    public volatile long pollIntervalMs = 900000;  // 15 min.

    /** If the data was last obtained more than this much time ago, make sure the poller is
     * runinng. */
    public volatile long refreshThresholdMs = 30000;  // 30 sec.

    /** The base poller thread responsible for querying Advertising Client API. */
    public final Thread pollThread;

    /** A flag which indicates that the poller thread can be stopped. */
    public volatile boolean stopped = false;

    /** A {@link Clock} that tells current time. */
    public final Clock clock;

    /** A {@link AdvertisingInfoFetcher} that can get info about Advertising Id. */
    public AdvertisingInfoFetcher infoFetcher =
            new AdvertisingIdServiceFetcher(this);

    /** A lock to notify polling thread to run the poll command. */
    public final Object pollMonitor = new Object();

    /**
     * Gets the singleton instance of {@link AdvertisingIdPoller} class.
     *
     * @return the instance of advertiserPoller.
     */
    public static AdvertisingIdPoller getInstance(Context context) {
        // The poll thread is started only by the call that creates the instance, so it runs once
        // per process.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AdvertisingIdPoller(context);
                    instance.pollThread.start();
                }
            }
        }
        return instance;
    }

    /** Returns the advertising id if available; otherwise, it returns null. */
    public final String getAdvertisingId() {
        if (advertisingInfo != null) {
            requestPollIfDue();
        } else {
            waitBriefly();
        }
        expireStaleInfo();
        return advertisingInfo == null ? null : advertisingInfo.getId();
    }

    /** Returns whether limit ad tracking is enabled; true when no advertising info is
     * available. */
    public final boolean isLimitAdTrackingEnabled() {
        if (advertisingInfo != null) {
            requestPollIfDue();
        } else {
            waitBriefly();
        }
        expireStaleInfo();
        // With no info, or info expired by expireStaleInfo, this reports limited tracking.
        return advertisingInfo == null || advertisingInfo.isLimitAdTrackingEnabled();
    }

    /** Shuts down the polling thread. */
    @ExposedForTesting
    public final void shutdown() {
        stopped = true;
        // The interrupt ends a pending wait so the loop sees stopped at its next check.
        pollThread.interrupt();
    }

    /** A constructor that initializes the variable that are crucial to every method. */
    @ExposedForTesting
    public AdvertisingIdPoller(Context appCtx,
            AdvertisingInfoFetcher infoFetcherParam, Clock clockParam) {
        this.clock = clockParam;
        if (infoFetcherParam != null) {
            this.infoFetcher = infoFetcherParam;
        }
        this.appContext = appCtx != null ? appCtx.getApplicationContext() : appCtx;
        // The thread fetches as soon as it starts, so callers cannot wake it again during the
        // first refreshThresholdMs.
        this.lastPollTime = this.clock.now();  // assume this will be first polled just now
        this.pollThread = new Thread(new PollRunnable(this));
    }

    public AdvertisingIdPoller(Context context) {
        this(context, null, DefaultClock.getInstance());
    }

    /** A threads body that sends requests to Advertising Client API and updates the
     * advertisingInfo field. */
    private void pollLoop() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (!stopped) {
            AdvertisingIdInfo info = infoFetcher.fetchAdvertisingInfo();
            if (info != null) {
                advertisingInfo = info;
                lastFetchTime = clock.now();
                AppLog.log("Obtained fresh AdvertisingId info from GmsCore.");
            }
            // The block synchronized on this is now supposed to have a valid advertiserInfo
            // or have given up trying
            synchronized (this) {
                // Wakes callers blocked in waitBriefly after every attempt, including failed ones,
                // so they stop waiting early.
                this.notifyAll();
            }
            try {
                // Do not hold this lock while doing IO or insane things like that
                synchronized (pollMonitor) {
                    // Returns early when requestPollIfDue notifies; otherwise the next fetch
                    // happens pollIntervalMs later.
                    pollMonitor.wait(pollIntervalMs);
                }
            } catch (InterruptedException ie) {
                // The loop goes on; stopped alone ends it.
                AppLog.log("sleep interrupted in AdvertiserDataPoller thread; continuing");
            }
        }
    }

    /** Returns the application context of the given poller. */
    public static Context getAppContext(AdvertisingIdPoller poller) {
        return poller.appContext;
    }

    /** Runs the polling loop of the given poller on the calling thread. */
    public static void runPollLoop(AdvertisingIdPoller poller) {
        // Blocks the calling thread until stopped is set.
        poller.pollLoop();
    }

    /** If we don't have valid advertisingInfo and not stopped, wait up to 500 millis for it. */
    private void waitBriefly() {
        synchronized (this) {
            try {
                if (!stopped) {
                    // Requests a poll first so the thread may fetch now; the wait is bounded even
                    // if its notifyAll came before this wait.
                    requestPollIfDue();
                    this.wait(500);
                }
            } catch (InterruptedException ie) {
                // no-op
            }
        }
    }

    /** Check to see if we can expire the advertising info because the last successful fetch
     * was more than an hour ago */
    private void expireStaleInfo() {
        long now = clock.now();
        long timeSinceLastFetch = now - lastFetchTime;
        // lastFetchTime is 0 before any fetch, so the gap is always over an hour then. Info
        // fetched 61 minutes ago is dropped and reads return null until the next fetch.
        if (timeSinceLastFetch > 1000 * 60 * 60 /* 1 hour */) {
            advertisingInfo = null;
        }
    }

    /** Schedules a poll if the advertisingInfo is already outdated */
    private void requestPollIfDue() {
        long now = clock.now();
        // Wakes the thread at most once per refreshThresholdMs (30 s). A notify sent while the
        // thread is busy fetching is lost, and the next fetch waits for the interval.
        if (now - lastPollTime > refreshThresholdMs) {
            synchronized (pollMonitor) {
                pollMonitor.notify();
            }
            lastPollTime = clock.now();
        }
    }
}
