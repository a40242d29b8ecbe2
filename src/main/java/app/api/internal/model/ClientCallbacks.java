/*
 * Relays a client's connection callbacks to a ConnectionListener that must be attached with
 * setListener before the client connects. Connected and suspended events pass through unchanged,
 * while a failure is forwarded together with the api and flag fixed at construction.
 */
package app.api.internal.model;

import android.os.Bundle;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.common.service.manager.api.ServiceApi;
import app.api.internal.common.service.manager.util.Preconditions;
import com.google.android.gms.common.api.GoogleApiClient;
import androidx.annotation.NonNull;
import javax.annotation.Nullable;

public final class ClientCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final ServiceApi<?> api;

    public final boolean flag;
    /**
     * Null until setListener is called, and every callback checks it before use, so a missing
     * listener fails with the precondition message rather than a bare null dereference.
     */
    public ConnectionListener listener;

    public ClientCallbacks(ServiceApi<?> api, boolean flag) {
        this.api = api;
        this.flag = flag;
    }

    /**
     * Every callback checks this first, so a callback that arrives before setListener is reported
     * with this message.
     */
    private final void ensureCallbacksAttached() {
        Preconditions.checkNotNull(this.listener, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
    }

    @Override
    public final void onConnected(@Nullable Bundle connectionHint) {
        ensureCallbacksAttached();
        this.listener.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ensureCallbacksAttached();
        listener.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult result) {
        ensureCallbacksAttached();
        // Only the failure path passes on the constructor's api and flag alongside the result.
        listener.handleConnectionFailure(result, this.api, this.flag);
    }

    public final void setListener(ConnectionListener listener) {
        this.listener = listener;
    }
}
