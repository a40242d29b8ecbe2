package app.api.internal.model;

import android.os.Bundle;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.common.service.manager.api.ServiceApi;
import app.api.internal.common.service.manager.util.Preconditions;
import com.google.android.gms.common.api.GoogleApiClient;
import shared.annotation.NonNull2;
import shared.annotation.Nullable2;

public final class ClientCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final ServiceApi<?> version;

    public final boolean type;
    public ConnectionListener bundle;

    public ClientCallbacks(ServiceApi<?> version, boolean type) {
        this.version = version;
        this.type = type;
    }

    /**
     * Every callback checks this first, so a callback that arrives before setBundle is reported
     * with this message.
     */
    private final void ensureCallbacksAttached() {
        Preconditions.checkNotNull(this.bundle, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
    }

    @Override
    public final void onConnected(@Nullable2 Bundle connectionHint) {
        ensureCallbacksAttached();
        this.bundle.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ensureCallbacksAttached();
        bundle.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnectionFailed(@NonNull2 ConnectionResult result) {
        ensureCallbacksAttached();
        // Unlike the other callbacks, a failure also forwards the api and flag fixed at
        // construction, along with the result.
        bundle.handleConnectionFailure(result, this.version, this.type);
    }

    /**
     * Must be set before the client connects. Replacing it redirects all later callbacks.
     */
    public final void setBundle(ConnectionListener connectionHelper) {
        this.bundle = connectionHelper;
    }
}
