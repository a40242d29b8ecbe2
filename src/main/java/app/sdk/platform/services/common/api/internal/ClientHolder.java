/*
 * Wraps one declared client for a connection. Connecting is handed straight to the declaration,
 * whose callback the connector collects. enqueue and execute run a call on that same declaration
 * immediately, on the caller's thread, and return the call so its result can be awaited. The
 * holder also serves as a ProxyApiClient, giving the ApiKey it was built for and an options key
 * derived from it. Only the api and client arguments are kept.
 */
package app.sdk.platform.services.common.api.internal;

import android.content.Context;
import android.os.Looper;

import java.util.function.Consumer;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.model.ApiOptionsKey;
import app.sdk.platform.services.auth.AuthClient;
import app.sdk.platform.services.auth.AuthOptions;
import app.sdk.platform.services.common.api.ApiKey;
import app.sdk.platform.services.common.api.ProxyApiClient;
import app.sdk.platform.services.common.api.Result;
import app.sdk.platform.services.common.client.ClientSettings;

/**
 * Holds the client of one API: connects it and runs calls on it.
 */
public final class ClientHolder<C extends ApiKey.ApiClient> implements ProxyApiClient {
    private final ApiKey<?> api;
    private final ApiKey.ClientDeclaration client;
    private final ApiOptionsKey<?> info;

    /**
     * Context, looper, entry, settings and listener are accepted but not stored.
     */
    public ClientHolder(Context context, ApiKey<?> api, Looper looper, ApiKey.ClientDeclaration client, ClientInfoEntry entry, ClientSettings settings, ApiKey.Listener<? extends AuthClient, AuthOptions> listener) {
        this.api = api;
        this.client = client;
        // Created once per holder, so repeated getApiOptionsKey calls return the same object.
        this.info = new ApiOptionsKey<>(api);
    }

    public void connect(Consumer<ConnectionResult> done) {
        // No state here changes on connect; the declaration owns the connection and reports to
        // done.
        client.connect(done);
    }

    /**
     * enqueue does not queue anything: it runs the call at once, exactly as execute does.
     */
    @SuppressWarnings("unchecked")
    public <A extends ApiKey.ApiClient, R extends Result, T extends ClientCalls.Call<R, A>> T enqueue(T call) {
        // The cast is unchecked and erased, so a client of the wrong kind fails only inside the
        // call's run.
        call.run((A) client);
        return call;
    }

    @SuppressWarnings("unchecked")
    public <A extends ApiKey.ApiClient, T extends ClientCalls.Call<? extends Result, A>> T execute(T call) {
        // Same body as enqueue; the call is returned after run has returned.
        call.run((A) client);
        return call;
    }

    @Override
    public ApiKey<?> getKey() {
        return api;
    }

    /**
     * Returns the declaration itself, the same object that calls run on.
     */
    public ApiKey.ClientDeclaration getClient() {
        return client;
    }

    @Override
    public ApiOptionsKey<?> getApiOptionsKey() {
        return info;
    }
}
