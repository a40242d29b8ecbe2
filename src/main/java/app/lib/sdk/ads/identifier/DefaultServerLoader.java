/*
 * Fetches one container from the server at the scheduler's address, on the scheduler's executor.
 * The constructor registers this loader with the scheduler under its id; schedule then arms a
 * single pending load, replacing any earlier one. A load reports to the callback held when it
 * starts: onStart, then exactly one of onError or onLoaded, or nothing at all when no callback is
 * set.
 */
package app.lib.sdk.ads.identifier;

import static app.api.internal.common.service.util.IOUtils.toByteArray;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import app.ads.sdk.internal.identifier.Scheduler;
import app.lib.sdk.ads.internal.resource.ServerResource;
import app.vendor.android.ads.identifier.LoaderContainerSupplier;
import app.vendor.android.ads.identifier.FailureCodes;
import app.vendor.android.ads.identifier.LoadCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Loads one container from the container server at the scheduler's address, on the scheduler's
 * thread: GET {address}?id=...[&version=...], with the held tag as If-None-Match. 200 brings the
 * container and its ETag, 304 leaves it unchanged.
 */
public final class DefaultServerLoader implements ServerLoader {
    public final Context context;
    public final String id;
    public final Scheduler config;
    /**
     * Volatile, because setters run on other threads while load reads it on the executor.
     */
    private volatile String containerVersion;
    private volatile LoadCallback callback;
    /**
     * Guarded by this object's monitor through the synchronized schedule.
     */
    private ScheduledFuture<?> pending;

    public DefaultServerLoader(Context context, String containerId, Scheduler config) {
        this.context = context;
        this.id = containerId;
        this.config = config;
        // The supplier gets this loader during construction, before any callback is set.
        config.register(containerId, new LoaderContainerSupplier(this));
    }

    public static String getId(DefaultServerLoader scheduler) {
        return scheduler.id;
    }

    /** The container version that it asks for, or null. */
    public static String getContainerVersion(DefaultServerLoader scheduler) {
        return scheduler.containerVersion;
    }

    @Override
    public void setContainerVersion(String version) {
        containerVersion = version;
    }

    @Override
    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void schedule(long delayMs, String tag) {
        if (pending != null) {
            pending.cancel(false);
        }
        // The tag is captured per call, so each load sends the tag given to the schedule call that
        // armed it.
        pending = config.executor().schedule(() -> load(tag), delayMs, TimeUnit.MILLISECONDS);
    }

    private void load(String tag) {
        // Read once, so one load reports to a single callback even if setCallback runs meanwhile.
        LoadCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        callback.onStart();
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        String address = config.serverAddress;
        // No connectivity service, no active or connected network, or no address all give
        // NETWORK_ERROR without a request, after onStart.
        if (network == null || !network.isConnected() || address == null) {
            callback.onError(FailureCodes.NETWORK_ERROR);
            return;
        }
        ServerResource resource = new ServerResource();
        try {
            // Uri.Builder encodes the id and version and appends them after any query the address
            // already has.
            Uri.Builder uri = Uri.parse(address).buildUpon().appendQueryParameter("id", id);
            if (containerVersion != null) {
                uri.appendQueryParameter("version", containerVersion);
            }
            HttpURLConnection connection = config.opener.open(new URL(uri.build().toString()));
            try {
                // With no tag there is no If-None-Match header, so the server has to send the full
                // container.
                if (tag != null && !tag.isEmpty()) {
                    connection.setRequestProperty("If-None-Match", tag);
                }
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    // On 304 the old tag is kept and no bytes are read, so onLoaded gets a
                    // resource without new content.
                    resource.tag = tag;
                } else if (code == HttpURLConnection.HTTP_OK) {
                    // The ETag can be null when the server sends none.
                    resource.tag = connection.getHeaderField("ETag");
                    resource.bytes = toByteArray(connection.getInputStream());
                } else {
                    // 500 and above map to SERVER_ERROR, every other status to IO_ERROR; 503 gives
                    // SERVER_ERROR, 404 IO_ERROR.
                    callback.onError(code >= HttpURLConnection.HTTP_INTERNAL_ERROR ? FailureCodes.SERVER_ERROR : FailureCodes.IO_ERROR);
                    return;
                }
            } finally {
                // Disconnects on every path out of the block, error returns included.
                connection.disconnect();
            }
        } catch (IOException e) {
            // A malformed URL, a failed connection or a failed read all end here as NETWORK_ERROR.
            callback.onError(FailureCodes.NETWORK_ERROR);
            return;
        }
        // Outside the try, so an exception thrown by onLoaded is not reported as a network error.
        callback.onLoaded(resource);
    }
}
