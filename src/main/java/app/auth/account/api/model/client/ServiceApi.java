/*
 * Narrows ClientApi.Client to service clients; it adds no methods, so connect and disconnect are
 * the whole contract.
 */
package app.auth.account.api.model.client;

/**
 * The client side of a service API.
 */
public final class ServiceApi {
    private ServiceApi() {
    }

    /** A client bound to a remote service; connects and disconnects as an API client. */
    public interface Client extends ClientApi.Client {
    }
}
