/*
 * Binds an AccountServiceClient to any service interface type T by taking the service-specific
 * hooks from a ClientDelegate given at construction. The superclass drives the connection and
 * calls these hooks, and most of them pass straight through to the delegate.
 */
package app.auth.account.api.model.response;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.auth.account.api.model.client.ServiceClientSupport;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Adapts a ClientDelegate to AccountServiceClient by forwarding binder wrapping, descriptor, start action
 * and setServiceInterface to it. A null delegate fails on first use.
 */
public class CertServiceClient<T extends IInterface> extends AccountServiceClient<T> {
    /**
     * Set once by the constructor and never checked for null, so every forwarded hook below relies
     * on it.
     */
    public final ServiceClientSupport.ClientDelegate<T> delegate;

    public CertServiceClient(Context context, Looper looper, int serviceId, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener, ClientSettings clientSettings, ServiceClientSupport.ClientDelegate<T> delegate) {
        // The superclass expects the settings before the two callbacks, so the constructor passes
        // its arguments in a different order from the one it receives them in.
        super(context, looper, serviceId, clientSettings, connectionCallbacks, connectionFailedListener);
        this.delegate = delegate;
    }

    @Override
    public T createServiceInterface(IBinder binder) {
        return this.delegate.createServiceInterface(binder);
    }

    @Override
    public int getMinApkVersion() {
        // Unlike the other hooks, the minimum version does not come from the delegate; the
        // superclass value is returned unchanged.
        return super.getMinApkVersion();
    }

    public ServiceClientSupport.ClientDelegate<T> getDelegate() {
        return this.delegate;
    }

    @Override
    public String getServiceDescriptor() {
        return this.delegate.getServiceDescriptor();
    }

    @Override
    public void setServiceInterface(int state, T service) {
        // The connection state and bound service go only to the delegate; this class keeps no copy
        // of the service.
        this.delegate.setServiceInterface(state, service);
    }

    @Override
    public String getStartServiceAction() {
        return this.delegate.getStartServiceAction();
    }
}
