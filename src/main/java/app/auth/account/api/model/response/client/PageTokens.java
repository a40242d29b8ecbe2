package app.auth.account.api.model.response.client;

import app.auth.account.api.model.call.ContinuationTask;
import app.auth.account.api.model.call.impl.CallImplementation;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class PageTokens<R extends ContinuationTask>
        extends CallImplementation.ApiCall<R, CacheLoader> {

    public PageTokens(GoogleApiClient client) {
        // Every subclass is keyed to the same ServiceApis.KEY, so the key cannot vary per call.
        super(ServiceApis.KEY, client);
    }
}
