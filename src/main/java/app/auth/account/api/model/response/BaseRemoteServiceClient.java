/*
 * State lives in fields guarded by lock: state, service and connection. moveTo changes them and
 * tells the setServiceInterface hook while the lock is still held. connect moves from DISCONNECTED
 * to CONNECTING and binds outside the lock; the Connection object then moves the client to
 * CONNECTED or back to DISCONNECTED, and disconnect resets from any state and unbinds. Callbacks
 * and the failure listener run after the lock is released.
 */
package app.auth.account.api.model.response;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.common.service.manager.FeatureInfo;
import app.auth.account.api.model.ServiceAvailability;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Base client of a remote service of the companion app. connect() binds the service that
 * getStartServiceAction() names through the binding supervisor; once bound, the binder becomes
 * the service interface, setServiceInterface hears of it and the callbacks are told.
 */
public abstract class BaseRemoteServiceClient<T extends IInterface> {
    /**
     * A client starts disconnected, and only connect leaves that state.
     */
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    /** Told when the client connects or its connection is suspended. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when the client cannot connect. */
    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public final Context context;
    public final Handler handler;
    public final BindingSupervisor bindingSupervisor;
    public final ServiceAvailability serviceAvailability;
    public final int serviceId;
    public final ConnectionCallbacks connectionCallbacks;
    public final ConnectionFailedListener connectionFailedListener;
    public final String clientName;
    /**
     * Guards state, service and connection; every read or write of them below takes it.
     */
    public final Object lock = new Object();
    public int state = STATE_DISCONNECTED;
    public T service;
    /**
     * The Connection of the current attempt; a callback from any other Connection is ignored, so a
     * stale binding cannot disturb a reconnect.
     */
    public ServiceConnection connection;

    public BaseRemoteServiceClient(Context context, Handler handler, BindingSupervisor bindingSupervisor, ServiceAvailability serviceAvailability,
                              int serviceId, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.handler = handler;
        this.bindingSupervisor = bindingSupervisor;
        this.serviceAvailability = serviceAvailability;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        // The Handler form leaves no client name, so bind and unbind receive null.
        this.clientName = null;
    }

    public BaseRemoteServiceClient(Context context, Looper looper, BindingSupervisor bindingSupervisor, ServiceAvailability serviceAvailability,
                              int serviceId, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener,
                              String clientName) {
        this.context = context;
        // The Looper form builds its own Handler on that looper.
        this.handler = new Handler(looper);
        this.bindingSupervisor = bindingSupervisor;
        this.serviceAvailability = serviceAvailability;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.clientName = clientName;
    }

    public abstract T createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    /** Hears each change of state; the service interface comes with STATE_CONNECTED, else null. */
    public void setServiceInterface(int state, T service) {
    }

    public int getMinimumVersion() {
        return 0;
    }

    /**
     * Subclasses that override getMinimumVersion change this too.
     */
    public int getMinApkVersion() {
        return getMinimumVersion();
    }

    public FeatureInfo[] getRequiredFeatures() {
        return new FeatureInfo[0];
    }

    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    public Account getAccount() {
        return null;
    }

    public final ServiceBinder.BindingSpec getPolicy() {
        // The action comes from the subclass and the package from ServiceAvailability; the same
        // spec is rebuilt for bind and unbind.
        return new ServiceBinder.BindingSpec(getStartServiceAction(), ServiceAvailability.PACKAGE, 129);
    }

    public void connect() {
        synchronized (lock) {
            // Returns at once while connecting or connected, so repeated connect calls bind only
            // once.
            if (state != STATE_DISCONNECTED) {
                return;
            }
            connection = new Connection();
            moveTo(STATE_CONNECTING, null);
        }
        // bind runs after the lock is released, so the supervisor is never called while lock is
        // held.
        if (!bindingSupervisor.bind(getPolicy(), connection, clientName)) {
            synchronized (lock) {
                // A failed bind undoes the CONNECTING step and reports SERVICE_MISSING to the
                // listener, if one was given.
                connection = null;
                moveTo(STATE_DISCONNECTED, null);
            }
            if (connectionFailedListener != null) {
                connectionFailedListener.onConnectionFailed(new ConnectionResult(ServiceAvailability.SERVICE_MISSING, null));
            }
        }
    }

    public void disconnect() {
        ServiceConnection current;
        synchronized (lock) {
            current = connection;
            connection = null;
            // Runs even when already disconnected, so setServiceInterface may hear
            // STATE_DISCONNECTED twice.
            moveTo(STATE_DISCONNECTED, null);
        }
        // current is null when no attempt is live, and then unbind is skipped.
        if (current != null) {
            bindingSupervisor.unbind(getPolicy(), current, clientName);
        }
    }

    public boolean isConnected() {
        synchronized (lock) {
            return state == STATE_CONNECTED;
        }
    }

    /** The service interface of a connected client. */
    public final T getService() {
        synchronized (lock) {
            if (state != STATE_CONNECTED) {
                // Also thrown while connecting, since only STATE_CONNECTED passes.
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
            return service;
        }
    }

    private void moveTo(int next, T nextService) {
        state = next;
        service = nextService;
        // Called under lock on every state change, so overrides run while it is held and see the
        // new state already set.
        setServiceInterface(next, nextService);
    }

    private final class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            synchronized (lock) {
                if (connection != this) {
                    return;
                }
                // createServiceInterface runs under the lock, and the connected callback only
                // after the lock is released.
                moveTo(STATE_CONNECTED, createServiceInterface(binder));
            }
            if (connectionCallbacks != null) {
                connectionCallbacks.onConnected(null);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                if (connection != this) {
                    return;
                }
                // A lost service returns the client to DISCONNECTED, so a new connect() may start
                // a fresh attempt.
                moveTo(STATE_DISCONNECTED, null);
                connection = null;
            }
            if (connectionCallbacks != null) {
                connectionCallbacks.onConnectionSuspended(1);
            }
        }
    }
}
