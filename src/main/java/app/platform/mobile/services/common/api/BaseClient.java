/*
 * Base for a client bound to one API, context and looper, all fixed at construction. Subclasses
 * supply createClient, which builds a ServiceClient from a context and handler, and attachClient,
 * which returns a connected client for a connection on a looper.
 */
package app.platform.mobile.services.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.platform.mobile.services.common.api.internal.ApiManager;
import app.platform.mobile.services.common.api.internal.ServiceClient;

/** A client of one API, bound to a context and a looper; subclasses make and attach the connected client. */
public abstract class BaseClient<O extends ClientApi.ApiOptions> {
    public final Context context;
    public final ClientApi<O> api;
    public final Looper looper;

    public BaseClient(Context context, ClientApi<O> api, Looper looper) {
        this.context = context;
        this.api = api;
        this.looper = looper;
    }

    public abstract ServiceClient createClient(Context context, Handler handler);

    public abstract ClientApi.Client attachClient(Looper looper, ApiManager.ClientConnection<O> connection);
}
