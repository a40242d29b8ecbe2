/*
 * Holds the one ClientKey that every status call carries and that StatusApiClient maps to its API
 * key, so both sides look up the same client.
 */
package app.auth.account.api.model.response.client;

import app.auth.account.api.model.call.impl.CallImplementation;

/** The key of the status API's client. */
public final class ServiceApis {
    public static final CallImplementation.ClientKey<StatusServiceClient> KEY = new CallImplementation.ClientKey<>();

    private ServiceApis() {
    }
}
