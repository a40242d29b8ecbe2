package app.auth.account.api.model.response;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

/**
 * Shares one service binding among several listeners and forwards each connect and disconnect to
 * all of them. The state field moves 2 (disconnected) to 3 (connecting) to 1 (connected) and back
 * to 2.
 */
public final class ConnectionTracker implements ServiceConnection {

    public final Set<ServiceConnection> executor;
    public final ServiceBindingSupervisor.ServiceRetryPolicy version;
    public final ServiceConnectionRegistry owner;
    public IBinder binder;
    public boolean bound;
    public ComponentName type;
    // 1 = connected, 2 = disconnected, 3 = connecting
    public int source;

    public ConnectionTracker(ServiceConnectionRegistry owner, ServiceBindingSupervisor.ServiceRetryPolicy serviceRetryPolicy) {
        this.owner = owner;
        this.version = serviceRetryPolicy;
        this.executor = new HashSet<>();
        this.source = 2;
    }

    /**
     * Only records the listener and does not start a binding. The set ignores a listener that is
     * already present.
     */
    public final void bind(ServiceConnection serviceConnection, String action) {
        ServiceConnectionRegistry.getServiceBinder(this.owner);
        ServiceConnectionRegistry.getContext(this.owner);
        this.version.buildIntent(ServiceConnectionRegistry.getContext(this.owner));
        this.executor.add(serviceConnection);
    }

    public final boolean isEmpty() {
        return this.executor.isEmpty();
    }

    public final boolean hasConnection(ServiceConnection serviceConnection) {
        return this.executor.contains(serviceConnection);
    }

    public final int getSource() {
        return this.source;
    }

    /**
     * Only drops the listener and leaves the binding in place. Callers can use isEmpty to see when
     * no listeners remain.
     */
    public final void unbind(ServiceConnection serviceConnection, String action) {
        ServiceConnectionRegistry.getServiceBinder(this.owner);
        ServiceConnectionRegistry.getContext(this.owner);
        this.executor.remove(serviceConnection);
    }

    public final void reset(String reason) {
        // Cancels the pending timeout first, so it cannot fire after the binding is released.
        ServiceConnectionRegistry.getHandler(this.owner).removeMessages(1, this.version);
        ServiceConnectionRegistry.getServiceBinder(this.owner).unbindService(ServiceConnectionRegistry.getContext(this.owner), this);
        this.bound = false;
        this.source = 2;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (ServiceConnectionRegistry.getLock(this.owner)) {
            // The connection arrived, so the timeout scheduled by connect is no longer needed.
            ServiceConnectionRegistry.getHandler(this.owner).removeMessages(1, this.version);
            this.binder = service;
            this.type = name;
            for (ServiceConnection connection : this.executor) {
                connection.onServiceConnected(name, service);
            }
            this.source = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (ServiceConnectionRegistry.getLock(this.owner)) {
            ServiceConnectionRegistry.getHandler(this.owner).removeMessages(1, this.version);
            this.binder = null;
            // The component name is kept after a disconnect, so getComponentName still returns the
            // last one.
            this.type = name;
            for (ServiceConnection connection : this.executor) {
                connection.onServiceDisconnected(name);
            }
            this.source = 2;
        }
    }

    public final ComponentName getComponentName() {
        return this.type;
    }

    public final void connect(String action) {
        // Marks the binding as connecting before bindService is called.
        this.source = 3;
        this.bound = ServiceConnectionRegistry.getServiceBinder(this.owner).bindService(ServiceConnectionRegistry.getContext(this.owner), action, this.version.buildIntent(ServiceConnectionRegistry.getContext(this.owner)), this, this.version.getBindFlags());
        // A failed bind still gets an unbind so no half-registered connection is left behind.
        // IllegalArgumentException from unbinding an unregistered connection is ignored, and no
        // timeout is scheduled.
        if (!this.bound) {
            this.source = 2;
            try {
                ServiceConnectionRegistry.getServiceBinder(this.owner).unbindService(ServiceConnectionRegistry.getContext(this.owner), this);
            } catch (IllegalArgumentException unused) {
            }
            return;
        }
        // Schedule a timeout message while the binding is pending
        Message obtainMessage = ServiceConnectionRegistry.getHandler(this.owner).obtainMessage(1, this.version);
        // Uses what=1 with the policy object as the token, so removeMessages(1, version) cancels
        // exactly this timeout.
        ServiceConnectionRegistry.getHandler(this.owner).sendMessageDelayed(obtainMessage, ServiceConnectionRegistry.getTimeoutMillis(this.owner));
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    public final boolean isBound() {
        return this.bound;
    }
}
