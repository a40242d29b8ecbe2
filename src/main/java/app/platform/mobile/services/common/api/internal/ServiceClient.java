/*
 * Carries four references fixed in the constructor and has no behavior; its builder is typed to
 * make sign-in clients that take AuthMode options.
 */
package app.platform.mobile.services.common.api.internal;

import android.content.Context;
import android.os.Handler;

import app.platform.mobile.services.auth.AuthMode;
import app.platform.mobile.services.auth.AuthModeClient;
import app.platform.mobile.services.common.api.ClientApi;
import app.platform.mobile.services.common.config.ClientOptions;

/** The client that a managed client makes: its context, handler, options and builder. */
public class ServiceClient implements ClientApi.Client {
    public final Context context;
    public final Handler handler;
    public final ClientOptions options;
    /**
     * The wildcard accepts a builder for any AuthModeClient subtype, so a caller can pass in a
     * builder of a more specific client.
     */
    public final ClientApi.Builder<? extends AuthModeClient, AuthMode> builder;

    public ServiceClient(Context context, Handler handler, ClientOptions options,
            ClientApi.Builder<? extends AuthModeClient, AuthMode> builder) {
        this.context = context;
        this.handler = handler;
        this.options = options;
        this.builder = builder;
    }
}
