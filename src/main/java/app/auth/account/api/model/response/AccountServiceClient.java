/*
 * Extends the remote-service client with an account and a scope set read from ClientSettings.
 * Every constructor ends in one of two full constructors, one taking a Handler and one a Looper.
 * Both wrap the framework callbacks in adapters for the superclass, copy the account and store the
 * scopes after validateScopes has run expandScopes and checked the result. getScopes, getAccount
 * and getClientSettings then return these final values.
 */
package app.auth.account.api.model.response;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import app.api.internal.common.service.manager.FeatureInfo;
import app.auth.account.api.model.ServiceAvailability;
import app.auth.account.api.model.annotation.Hide;
import app.auth.account.api.model.client.ServiceApi;
import app.auth.account.api.model.util.TestVisible;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import common.annotations.KeepAnnotation;
import javax.annotation.Nullable;

import java.util.Iterator;
import java.util.Set;

/**
 * Base service client that binds to a remote service on behalf of an account and a set of scopes
 * taken from its client settings.
 */
@Hide
public abstract class AccountServiceClient<T extends IInterface> extends BaseRemoteServiceClient<T> implements ServiceApi.Client,
        ServiceClientKinds.AccountClient {
    public final ClientSettings clientSettings;
    public final Account account;
    public final Set<Scope> scopes;

    @Hide
    @TestVisible
    public AccountServiceClient(Context context, Handler handler, int serviceId, ClientSettings clientSettings)
    {
        // Both callbacks are null here, so the superclass skips its callback and listener calls.
        this(context, handler, BindingSupervisor.getInstance(context), ServiceAvailability.getInstance(), serviceId, clientSettings, null, null);
    }

    @TestVisible
    public AccountServiceClient(Context context, Handler handler, BindingSupervisor bindingSupervisor, ServiceAvailability serviceAvailability, int serviceId, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        // Uses the Handler form of the superclass constructor, which sets no client name, so
        // bindings made through this path pass a null clientName.
        super(context, handler, bindingSupervisor, serviceAvailability, serviceId, wrapConnectionCallbacks(connectionCallbacks), wrapConnectionFailedListener(connectionFailedListener));
        // This path checks clientSettings explicitly, because its superclass call does not
        // dereference it.
        this.clientSettings = Checks.checkNotNull(clientSettings);
        this.account = clientSettings.getAccount();
        this.scopes = validateScopes(clientSettings.getRequestedScopes());
    }

    @Hide
    public AccountServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings) {
        // Callbacks are null again; the Looper path gives the superclass a new Handler on this
        // looper and the name from getClientName().
        this(context, looper, BindingSupervisor.getInstance(context), ServiceAvailability.getInstance(), serviceId, clientSettings, null, null);
    }

    /**
     * Routes to the Looper constructor with null-checked callbacks, so this is the only public
     * path that guarantees the superclass gets non-null adapters.
     */
    @Hide
    public AccountServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Unlike the other public constructors, this one rejects null callbacks and null
        // listeners.
        this(context, looper, BindingSupervisor.getInstance(context), ServiceAvailability.getInstance(), serviceId, clientSettings, Checks.checkNotNull(connectionCallbacks), Checks.checkNotNull(connectionFailedListener));
    }

    /**
     * Takes the supervisor and availability checker as parameters so they can be replaced; the
     * public constructors pass the shared getInstance objects.
     */
    @TestVisible
    public AccountServiceClient(Context context, Looper looper, BindingSupervisor bindingSupervisor, ServiceAvailability serviceAvailability, int serviceId, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A null clientSettings fails here at getClientName(), while the superclass arguments are
        // evaluated and before any field is set.
        super(context, looper, bindingSupervisor, serviceAvailability, serviceId, wrapConnectionCallbacks(connectionCallbacks), wrapConnectionFailedListener(connectionFailedListener), clientSettings.getClientName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        this.scopes = validateScopes(clientSettings.getRequestedScopes());
    }

    /**
     * Public and static, so it can run inside the this(...) and super(...) argument lists, where
     * instance methods cannot be called.
     */
    @Nullable
    public static BaseRemoteServiceClient.ConnectionCallbacks wrapConnectionCallbacks(GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
        // Null stays null, so the superclass receives no callback rather than an adapter around
        // nothing.
        return connectionCallbacks == null ? null : new ConnectionCallbacksAdapter(connectionCallbacks);
    }

    /**
     * Checks that the expanded scopes add nothing beyond the requested ones.
     */
    private final Set<Scope> validateScopes(@KeepAnnotation Set<Scope> set) {
        // expandScopes runs from the constructor, so an override executes before the subclass's
        // own constructor body and cannot rely on the subclass's instance fields.
        Set<Scope> expandScopes = expandScopes(set);
        Iterator<Scope> it = expandScopes.iterator();
        while (it.hasNext()) {
            // Every expanded scope must already be requested, so expansion may only drop scopes.
            // With requested {A, B}, an expansion of {A} passes and {A, C} throws. An empty
            // expansion always passes.
            if (!set.contains(it.next())) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        // The stored scopes are the expanded set, not the requested one.
        return expandScopes;
    }

    /**
     * Handles null the same way as wrapConnectionCallbacks: null stays null, and anything else is
     * wrapped in ConnectionFailedAdapter.
     */
    @Nullable
    public static BaseRemoteServiceClient.ConnectionFailedListener wrapConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return connectionFailedListener == null ? null : new ConnectionFailedAdapter(connectionFailedListener);
    }

    /**
     * Final, so subclasses cannot report a scope set other than the one validated at construction.
     */
    @Override
    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * Gives the same result as the superclass's version: a new empty array on every call.
     */
    @Override
    @Hide
    public FeatureInfo[] getRequiredFeatures() {
        // An empty array declares that no features are required.
        return new FeatureInfo[0];
    }

    /**
     * Adds nothing to the superclass, which returns 0; the superclass's getMinApkVersion returns
     * this value.
     */
    @Override
    public int getMinimumVersion() {
        return super.getMinimumVersion();
    }

    /**
     * Returns the account read from clientSettings at construction, not a fresh read.
     */
    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Hide
    @KeepAnnotation
    public Set<Scope> expandScopes(@KeepAnnotation Set<Scope> set) {
        // Returning the input unchanged lets validateScopes accept every requested set.
        return set;
    }

    @Hide
    public final ClientSettings getClientSettings() {
        return this.clientSettings;
    }
}
