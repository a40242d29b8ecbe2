/*
 * Gives each application one shared supervisor, built lazily under a lock, and declares the bind
 * and unbind calls that clients of a remote service use to join or leave a shared binding.
 * getInstance returns the stored registry and replaces it when the caller's application context is
 * a different object.
 */
package app.auth.account.api.model.response;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * Supervises the bindings of remote-service clients: clients that bind the same service share one
 * binding, which is released when the last of them unbinds.
 */
public abstract class BindingSupervisor {
    /**
     * Guards instance, so two threads calling getInstance at once never build separate registries.
     */
    private static final Object LOCK = new Object();
    private static ServiceConnectionRegistry instance;

    /** The supervisor of the application that the context belongs to. */
    public static BindingSupervisor getInstance(Context context) {
        synchronized (LOCK) {
            Context app = context.getApplicationContext();
            // Identity comparison, so a registry built for another application context is dropped
            // and a new one is made for this one.
            if (instance == null || ServiceConnectionRegistry.getContext(instance) != app) {
                instance = new ServiceConnectionRegistry(app);
            }
            return instance;
        }
    }

    /** Adds the connection to the binding of the service; false when the service cannot be bound. */
    public abstract boolean bind(ServiceBinder.BindingSpec policy, ServiceConnection connection, String tag);

    public abstract void unbind(ServiceBinder.BindingSpec policy, ServiceConnection connection, String tag);
}
