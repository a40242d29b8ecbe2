/*
 * Base for status calls. It fixes the client type to StatusServiceClient as well as the key, so a
 * subclass only supplies run.
 */
package app.auth.account.api.model.response.client;

import app.auth.account.api.model.call.CallResult;
import app.auth.account.api.model.call.impl.CallImplementation;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class StatusClientCall<R extends CallResult>
        extends CallImplementation.ApiCall<R, StatusServiceClient> {

    public StatusClientCall(GoogleApiClient client) {
        // Every subclass is keyed to the same ServiceApis.KEY, so the key cannot vary per call.
        super(ServiceApis.KEY, client);
    }
}
