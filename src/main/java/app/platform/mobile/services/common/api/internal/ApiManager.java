/*
 * A namespace only: the private constructor blocks instances, and ClientConnection is its only
 * member type.
 */
package app.platform.mobile.services.common.api.internal;

import app.platform.mobile.services.common.api.ClientApi;

/** Manages the connections of API clients. */
public final class ApiManager {
    private ApiManager() {
    }

    /** One connection of an API client. */
    public interface ClientConnection<O extends ClientApi.ApiOptions> {
    }
}
