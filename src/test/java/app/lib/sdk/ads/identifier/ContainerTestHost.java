/*
 * Supplies the context, the result helper and the cleanup that the container tests share. app()
 * wraps the Robolectric application so that one raw resource id reads a JSON file from the test
 * classpath. result() drives the main looper until a pending load settles and pulls its value out
 * through a callback. reset() clears the static state a test leaves behind: the manager, the
 * preview and the ad-id poller thread.
 */
package app.lib.sdk.ads.identifier;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;

import app.ads.identifier.AdvertisingIdPoller;
import app.ads.identifier.ContainerHandle;
import app.ads.sdk.internal.identifier.ContainerManager;
import app.ads.sdk.internal.identifier.PreviewState;
import app.api.internal.AbstractPendingResult;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.InputStream;

import org.robolectric.RuntimeEnvironment;

/** The app side of the container tests: an app whose raw resource RAW is the test's default container. */
public final class ContainerTestHost {
    /**
     * This is the only id that app() answers with the default container file; every other id goes
     * to the real resources.
     */
    public static final int RAW = 0x7f0f0001;

    private ContainerTestHost() {
    }

    public static Context app() {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        // Built from the base resources' assets, metrics and configuration, so every lookup except
        // openRawResource behaves as before.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                if (id == RAW) {
                    // Read from the test classpath rather than from the app's resources.
                    return ContainerTestHost.class.getResourceAsStream("/containers/default.json");
                }
                return super.openRawResource(id);
            }
        };
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }

            @Override
            public Context getApplicationContext() {
                // Returning the wrapper itself means code that asks for the application context
                // still gets the overridden resources; returning the base application would bypass
                // them.
                return this;
            }
        };
    }

    /** Runs the main looper until the task settles, and gives its container. */
    public static ContainerResult result(AbstractPendingResult<ContainerHandle> task) throws InterruptedException {
        BasePendingResult<ContainerHandle> pending = (BasePendingResult<ContainerHandle>) task;
        // Each round idles the main looper and sleeps 10 ms, for up to 500 rounds, because the
        // load may finish on another thread and post its result to the main looper.
        for (int i = 0; i < 500 && !pending.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ContainerHandle[] result = new ContainerHandle[1];
        // The one-slot array lets the lambda store the value it is handed; the cast below expects
        // the holder to settle with a ContainerResult.
        pending.setResultCallback(loader -> result[0] = loader);
        return (ContainerResult) result[0];
    }

    /** Drops what the process keeps: the manager, the ad-id poller that it starts, the preview. */
    public static void reset() throws InterruptedException {
        // Clears the cached manager so the next test builds a fresh one.
        ContainerManager.instance = null;
        // Replaces the preview with id none, so later holders are no longer pinned to a preview
        // version.
        PreviewState.getInstance().setPreview(Uri.parse("app://preview?id=none"));
        AdvertisingIdPoller poller = AdvertisingIdPoller.instance;
        if (poller != null) {
            // Its thread may be waiting for the main looper to answer a bind, or have taken the
            // interrupt in the middle of a fetch: interrupted again until it ends.
            for (int i = 0; i < 500 && poller.pollThread.isAlive(); i++) {
                poller.shutdown();
                shadowOf(Looper.getMainLooper()).idle();
                // Each round gives the thread up to 10 ms to end; after 500 rounds the instance is
                // dropped whether or not the thread has ended.
                poller.pollThread.join(10);
            }
            AdvertisingIdPoller.instance = null;
        }
    }
}
