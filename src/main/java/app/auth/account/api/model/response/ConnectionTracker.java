/*
 * Tracks one service binding described by a BindingSpec and passes its connection callbacks on to
 * a set of listener ServiceConnections. connect starts the bind and posts a what=1 timeout message
 * on the owner's handler, keyed by the spec. onServiceConnected, onServiceDisconnected and reset
 * each cancel that message. The callbacks run under the owner's lock and update binder,
 * componentName and state, which the getters expose.
 */
package app.auth.account.api.model.response;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

public final class ConnectionTracker implements ServiceConnection {

    /**
     * Listeners that receive each connect and disconnect callback; as a HashSet, adding the same
     * connection twice keeps a single entry.
     */
    public final Set<ServiceConnection> connections;
    public final ServiceBinder.BindingSpec spec;
    public final ServiceConnectionRegistry owner;
    public IBinder binder;
    /**
     * Result of the last bindService call made in connect; reset clears it.
     */
    public boolean bound;
    public ComponentName componentName;
    // 1 = connected, 2 = disconnected, 3 = connecting
    public int state;

    public ConnectionTracker(ServiceConnectionRegistry owner, ServiceBinder.BindingSpec spec) {
        this.owner = owner;
        this.spec = spec;
        this.connections = new HashSet<>();
        // A new tracker starts disconnected until connect runs.
        this.state = 2;
    }

    /**
     * Only records the listener, since binding itself begins in connect; a listener added after
     * the service connected gets no callback for that earlier connection.
     */
    public final void bind(ServiceConnection serviceConnection, String action) {
        ServiceConnectionRegistry.getServiceBinder(this.owner);
        ServiceConnectionRegistry.getContext(this.owner);
        this.spec.buildIntent(ServiceConnectionRegistry.getContext(this.owner));
        this.connections.add(serviceConnection);
    }

    public final boolean isEmpty() {
        return this.connections.isEmpty();
    }

    public final boolean hasConnection(ServiceConnection serviceConnection) {
        return this.connections.contains(serviceConnection);
    }

    public final int getState() {
        return this.state;
    }

    /**
     * Removes the listener without unbinding; the service stays bound until reset runs.
     */
    public final void unbind(ServiceConnection serviceConnection, String action) {
        ServiceConnectionRegistry.getServiceBinder(this.owner);
        ServiceConnectionRegistry.getContext(this.owner);
        this.connections.remove(serviceConnection);
    }

    /**
     * Cancels the pending timeout, unbinds, and marks the tracker disconnected, while binder and
     * componentName keep their last values.
     */
    public final void reset(String reason) {
        ServiceConnectionRegistry.getHandler(this.owner).removeMessages(1, this.spec);
        ServiceConnectionRegistry.getServiceBinder(this.owner).unbindService(ServiceConnectionRegistry.getContext(this.owner), this);
        this.bound = false;
        this.state = 2;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Holding the owner's lock keeps these field updates and the listener loop in step with
        // other code locking on it; state becomes connected only after every listener was told.
        synchronized (ServiceConnectionRegistry.getLock(this.owner)) {
            ServiceConnectionRegistry.getHandler(this.owner).removeMessages(1, this.spec);
            this.binder = service;
            this.componentName = name;
            for (ServiceConnection connection : this.connections) {
                connection.onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (ServiceConnectionRegistry.getLock(this.owner)) {
            ServiceConnectionRegistry.getHandler(this.owner).removeMessages(1, this.spec);
            this.binder = null;
            this.componentName = name;
            for (ServiceConnection connection : this.connections) {
                connection.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final void connect(String action) {
        this.state = 3;
        this.bound = ServiceConnectionRegistry.getServiceBinder(this.owner).bindService(ServiceConnectionRegistry.getContext(this.owner), action, this.spec.buildIntent(ServiceConnectionRegistry.getContext(this.owner)), this, this.spec.getBindFlags());
        // On a failed bind the tracker returns to disconnected and still unbinds; Android's
        // unbindService throws IllegalArgumentException for a connection it never registered, and
        // that exception is ignored.
        if (!this.bound) {
            this.state = 2;
            try {
                ServiceConnectionRegistry.getServiceBinder(this.owner).unbindService(ServiceConnectionRegistry.getContext(this.owner), this);
            } catch (IllegalArgumentException unused) {
            }
            // A failed bind schedules no timeout.
            return;
        }
        // Schedule a timeout message while the binding is pending
        Message obtainMessage = ServiceConnectionRegistry.getHandler(this.owner).obtainMessage(1, this.spec);
        // Uses what=1 with the policy object as the token, so removeMessages(1, spec) cancels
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
