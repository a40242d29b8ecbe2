/*
 * Keeps the LifecycleHost it was built with and routes errors through handleError to the
 * subclass's onConnectionFailed, with the request code unchanged.
 */
package app.platform.services.sdk.common.api.connection;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.api.internal.common.service.manager.ConnectionResult;
import app.core.platform.services.common.api.internal.LifecycleHost;

/** A lifecycle callback that reports a failed connection to its subclass. */
public abstract class ConnectionErrorCallback extends LifecycleCallback {
    public final LifecycleHost host;

    protected ConnectionErrorCallback(LifecycleHost host) {
        super(host);
        this.host = host;
    }

    public abstract void onConnectionFailed(ConnectionResult result, int requestCode);

    /**
     * Not final: a subclass overriding it skips onConnectionFailed unless it calls super.
     */
    public void handleError(ConnectionResult result, int requestCode) {
        onConnectionFailed(result, requestCode);
    }
}
