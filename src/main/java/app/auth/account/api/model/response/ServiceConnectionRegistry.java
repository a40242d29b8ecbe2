/*
 * Shares one ConnectionTracker among all callers that bind with equal BindingSpec values. The
 * trackers are keyed in the trackers map, and that map is also the lock guarding them. The first
 * bind for a spec creates, binds and connects a tracker, later binds join it, and the last unbind
 * resets it and drops the entry. Timeout messages come in on the main looper through
 * handleMessage, which finds the tracker by the spec in msg.obj. The static getters hand the
 * trackers the context, binder, handler, lock and timeout they use.
 */
package app.auth.account.api.model.response;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * The binding supervisor of one application: one ConnectionTracker per service policy. A binding
 * that has not connected when its timeout message (what=1) comes is reported as disconnected.
 */
public final class ServiceConnectionRegistry extends BindingSupervisor implements Handler.Callback {
    public static final long TIMEOUT_MILLIS = 5000L;

    public final HashMap<ServiceBinder.BindingSpec, ConnectionTracker> trackers = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final ServiceBinder serviceBinder = new ServiceBinder();

    public ServiceConnectionRegistry(Context context) {
        // Only the application context is kept, so the registry holds no reference to a
        // shorter-lived caller context.
        this.context = context.getApplicationContext();
        // The handler runs on the main looper with this registry as its callback, so timeout
        // messages reach handleMessage on the main thread.
        this.handler = new Handler(context.getMainLooper(), this);
    }

    @Override
    public boolean bind(ServiceBinder.BindingSpec policy, ServiceConnection connection, String tag) {
        synchronized (trackers) {
            ConnectionTracker tracker = trackers.get(policy);
            if (tracker == null) {
                tracker = new ConnectionTracker(this, policy);
                tracker.bind(connection, tag);
                tracker.connect(tag);
                // The new tracker is bound and connected before it enters the map, all under the
                // lock, so other callers never see it half set up.
                trackers.put(policy, tracker);
            } else {
                tracker.bind(connection, tag);
                // In state 1 the tracker already holds a component name and binder, so the joining
                // connection is told at once instead of waiting for a callback that has already
                // happened. In state 2 the shared tracker is connected again.
                if (tracker.getState() == 1) {
                    connection.onServiceConnected(tracker.getComponentName(), tracker.getBinder());
                } else if (tracker.getState() == 2) {
                    tracker.connect(tag);
                }
            }
            // Reports the shared tracker's binding, not just this connection's, so a caller that
            // joins gets the common outcome.
            return tracker.isBound();
        }
    }

    @Override
    public void unbind(ServiceBinder.BindingSpec policy, ServiceConnection connection, String tag) {
        synchronized (trackers) {
            ConnectionTracker tracker = trackers.get(policy);
            // Unbinding a connection that never bound, or one for an unknown spec, throws instead
            // of being ignored.
            if (tracker == null || !tracker.hasConnection(connection)) {
                throw new IllegalStateException("Trying to unbind a connection that is not bound");
            }
            tracker.unbind(connection, tag);
            // The tracker is reset and removed only when no connection is left. A later bind for
            // the same spec then builds a new tracker.
            if (tracker.isEmpty()) {
                tracker.reset(tag);
                trackers.remove(policy);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1) {
            // Returning false for other codes lets the Handler fall back to its own handleMessage.
            return false;
        }
        synchronized (trackers) {
            ConnectionTracker tracker = trackers.get(msg.obj);
            // Only a tracker still in state 3 is reported as disconnected. If it left that state,
            // or was removed before the message ran, nothing happens.
            if (tracker != null && tracker.getState() == 3) {
                ComponentName name = tracker.getComponentName();
                tracker.onServiceDisconnected(name);
            }
        }
        return true;
    }

    public static ServiceBinder getServiceBinder(ServiceConnectionRegistry owner) {
        return owner.serviceBinder;
    }

    public static Context getContext(ServiceConnectionRegistry owner) {
        return owner.context;
    }

    public static Handler getHandler(ServiceConnectionRegistry owner) {
        return owner.handler;
    }

    public static Object getLock(ServiceConnectionRegistry owner) {
        // The lock handed out is the trackers map itself, so trackers that synchronize on it shut
        // out the registry's bind, unbind and timeout handling.
        return owner.trackers;
    }

    public static long getTimeoutMillis(ServiceConnectionRegistry owner) {
        return TIMEOUT_MILLIS;
    }
}
