/*
 * Wraps an already-built API client so the base client machinery reuses it instead of building
 * one. The constructor stores the client, registry, options and builder, then hands itself to
 * ClientRegistrar. createClient makes a new ServiceClient from the stored options and builder, and
 * attachClient records the caller's connection in the registry before returning the stored client.
 */
package app.platform.mobile.services.common.api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.platform.mobile.services.auth.AuthMode;
import app.platform.mobile.services.auth.AuthModeClient;
import app.platform.mobile.services.common.api.BaseClient;
import app.platform.mobile.services.common.api.ClientApi;
import app.platform.mobile.services.common.config.ClientOptions;
import support.annotations.KeepAnnotation;

public final class ManagedClient<O extends ClientApi.ApiOptions> extends BaseClient<O> {

    public final ClientApi.Builder<? extends AuthModeClient, AuthMode> builder;
    public final ClientApi.Client client;
    public final ClientOptions options;
    public final ClientRegistry registry;

    public ManagedClient(@KeepAnnotation final Context context, final ClientApi<O> api, final Looper looper, @KeepAnnotation final ClientApi.Client client, @KeepAnnotation final ClientRegistry registry, final ClientOptions options, final ClientApi.Builder<? extends AuthModeClient, AuthMode> builder) {
        super(context, api, looper);
        this.client = client;
        this.registry = registry;
        this.options = options;
        this.builder = builder;
        // Runs last, after every field is set, so anything reached through the registrar sees a
        // fully initialised instance.
        ClientRegistrar.register(this);
    }

    @Override
    public final ServiceClient createClient(final Context context, final Handler handler) {
        // Each call makes a new ServiceClient, taking only the context and handler from the
        // caller.
        return new ServiceClient(context, handler, this.options, this.builder);
    }

    public final ClientApi.Client getClient() {
        return this.client;
    }

    @Override
    public final ClientApi.Client attachClient(final Looper looper, final ApiManager.ClientConnection<O> connection) {
        // The looper is unused, so every attach returns the same stored client once its connection
        // is registered.
        this.registry.registerClient(connection);
        return this.client;
    }
}
