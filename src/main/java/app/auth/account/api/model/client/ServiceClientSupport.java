/*
 * Gathers the two contracts a remote-service client exposes: how its service is named and bound,
 * and which minimum companion version it needs, which AvailabilityCache reads.
 */
package app.auth.account.api.model.client;

import android.os.IBinder;
import android.os.IInterface;

/**
 * What a remote-service client hands over to the parts that know its service.
 */
public final class ServiceClientSupport {
    private ServiceClientSupport() {
    }

    /**
     * Names the remote service and turns its binder into the service interface.
     */
    public interface ClientDelegate<T extends IInterface> {
        T createServiceInterface(IBinder binder);

        String getServiceDescriptor();

        /** Told each change of the connection state, with the service interface once connected. */
        void setServiceInterface(int state, T service);

        String getStartServiceAction();
    }

    /**
     * A client whose availability is resolved against the minimum companion app version it needs.
     */
    public interface VersionedClient {
        /**
         * AvailabilityCache reports a disabled client as available without any version check.
         */
        boolean isEnabled();

        int getMinApkVersion();
    }
}
