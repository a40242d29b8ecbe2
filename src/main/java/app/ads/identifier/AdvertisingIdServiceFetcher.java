/*
 * The connection callback hands the binder to the waiting thread through a blocking queue, so
 * fetchAdvertisingInfo blocks for up to BIND_TIMEOUT_MS, 10 seconds. That is why it must not run
 * on the main thread, which delivers the connection. A null binder is never queued, so it ends as
 * a timeout. Every failure path logs and returns null.
 */
package app.ads.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.sdk.platform.services.sdk.platform.identifier.AdvertisingIdInfo;
import app.services.ads.identifier.remote.ads.AdvertisingIdService;
import app.services.ads.identifier.remote.ads.AdvertisingIdServiceStub;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the advertising id info from the companion service app's ad-id service: binds it, asks
 * for the id and the limit-ad-tracking flag, and unbinds. Null when the service can't be bound or
 * fails. Runs on the poller's thread, never on the main thread, where the bind is answered.
 */
public final class AdvertisingIdServiceFetcher implements AdvertisingInfoFetcher {

    private static final String SERVICE_PACKAGE = "app.companion";
    private static final String SERVICE_ACTION = SERVICE_PACKAGE + ".ads.identifier.service.START";
    private static final long BIND_TIMEOUT_MS = 10000;

    public final AdvertisingIdPoller poller;

    public AdvertisingIdServiceFetcher(AdvertisingIdPoller poller) {
        this.poller = poller;
    }

    @Override
    public final AdvertisingIdInfo fetchAdvertisingInfo() {
        // The context comes from the poller through its static accessor.
        Context context = AdvertisingIdPoller.getAppContext(poller);
        final BlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) {
                    binders.offer(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        try {
            // When the bind is refused, nothing was bound, so this returns before the try whose
            // finally unbinds.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                AppLog.log("Advertising id service is not available");
                return null;
            }
        } catch (SecurityException e) {
            AppLog.error("Cannot bind the advertising id service", e);
            return null;
        }
        try {
            // poll returns null after 10000 ms with no binder, which is handled as a failed
            // connection.
            IBinder binder = binders.poll(BIND_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            if (binder == null) {
                AppLog.log("Advertising id service did not connect");
                return null;
            }
            AdvertisingIdService service = AdvertisingIdServiceStub.asInterface(binder);
            // Both remote calls go through the same binder while it is still bound; a
            // RemoteException from either lands in the catch below.
            return new AdvertisingIdInfo(service.getIdentifier(), service.isLimitAdTrackingEnabled(true));
        } catch (Exception e) {
            AppLog.error("Cannot get the advertising id info", e);
            return null;
        } finally {
            // Runs after every path that got past the bind, whether the calls succeeded, returned
            // null or threw, so the connection is never left bound.
            context.unbindService(connection);
        }
    }
}
