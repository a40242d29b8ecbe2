/*
 * Non-instantiable holder for the client interface and client key type of a remote service;
 * ApiCalls keys its calls with ClientKey.
 */
package app.sdk.services.core.common.api;

import android.os.IBinder;

/** A remote service: its bound clients, each found by its key. */
public final class Service {
    /**
     * Private, so Service serves only as a namespace.
     */
    private Service() {
    }

    /** A client bound to the remote service. */
    public interface Client {
        /**
         * The binder through which the client talks to the remote service.
         */
        IBinder getBinder();
    }

    /** Identifies the client of one API. */
    public static final class ClientKey<C extends Client> {
    }
}
