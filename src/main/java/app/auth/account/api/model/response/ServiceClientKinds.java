/*
 * Groups marker interfaces for remote-service clients. AccountClient declares no methods and only
 * tags a client type.
 */
package app.auth.account.api.model.response;

/**
 * Kinds of remote-service clients.
 */
public final class ServiceClientKinds {
    private ServiceClientKinds() {
    }

    /** A remote-service client that acts for an account and its scopes. */
    public interface AccountClient {
    }
}
