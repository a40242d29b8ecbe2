/*
 * Describes one client API: its name, the builder that creates its client and the key that
 * identifies that client. The constructor takes only an AbstractClientBuilder and a ClientKey that
 * share one client type, and it checks both with Preconditions.checkNotNull. As a result, the
 * simple builder and key fields stay null for every Api built here. The nested types form the rest
 * of the model: builder and key hierarchies rooted at BaseClientBuilder and AnyClientKey, the
 * Client and SimpleClient contracts that a built client fulfils, and the ApiOptions marker
 * interfaces that type each API's options.
 */
package app.core.platform.service.common.api;

import app.core.platform.service.common.ApiFeature;
import app.core.platform.service.common.annotation.ResultMarker;
import app.core.platform.service.common.internal.BaseClient;
import app.core.platform.service.common.internal.ClientConfig;
import app.core.platform.service.common.internal.Preconditions;
import app.core.platform.service.common.internal.ScopeOptions;
import app.core.platform.service.common.meta.NotOfficial;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

public final class Api<O extends Api.ApiOptions> {

    public final String name;// Public Name of API
    public final AbstractClientBuilder<?, O> clientBuilder;
    public final SimpleClientBuilder<?,O> simpleClientBuilder;
    public final ClientKey<?> clientKey;
    public final SimpleClientKey<?> simpleClientKey;



    /**
     * The shared type C makes the builder and the key agree on one client type, so a mismatched
     * pair does not compile. The name is stored without a check and may be null.
     */
    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder")   ;
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey")   ;
        this.name = name;
        this.clientBuilder = clientBuilder;
        // This constructor always leaves the simple builder and key null, so getBaseClientBuilder and
        // getClientBuilder both return the builder.
        this.simpleClientBuilder = null;
        this.clientKey = clientKey;
        this.simpleClientKey = null;
    }

    /**
     * Returns the same builder as getClientBuilder, widened to BaseClientBuilder and without the
     * state check.
     */
    public final BaseClientBuilder<?, O> getBaseClientBuilder() {
        return this.clientBuilder;
    }

    /**
     * Throws IllegalStateException rather than returning null, so callers never need a null check
     * on the result.
     */
    public final AnyClientKey<?> requireClientKeys() {
        // The key is returned widened to AnyClientKey, the common base of ClientKey and
        // SimpleClientKey.
        ClientKey<?> clientKey = this.clientKey;
        if (clientKey == null) {
            throw new IllegalStateException("This API was constructed with null client keys. " + "This should not be possible.");
        }
        return clientKey;
    }

    public final String getName() {
        return this.name;
    }

    public final AbstractClientBuilder<?, O> getClientBuilder() {
        // Passes only when the client builder is set; otherwise checkState rejects the call.
        Preconditions.checkState(this.clientBuilder != null, "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
        return this.clientBuilder;
    }


    /**
     * Base of every client builder here: T is the client type that is built, and O is the options
     * type handed to getScopes.
     */
    @NotOfficial
    @ResultMarker
    public static class BaseClientBuilder<T extends AnyClient, O> {

        @NotOfficial
        public static final int MAX_SIZE = Integer.MAX_VALUE;

        /**
         * The flags are separate bits and can be OR-ed together; for example, FLAG_REQUIRED |
         * FLAG_OPTIONAL gives 3.
         */
        @NotOfficial
        public static final int FLAG_REQUIRED = 1;
        @NotOfficial
        public static final int FLAG_OPTIONAL = 1 << 1;

        /**
         * By default this returns Integer.MAX_VALUE; subclasses may override it.
         */
        @NotOfficial
        public int getPriority() {
            return MAX_SIZE;
        }

        /**
         * The default Collections.emptyList() is immutable, so callers must copy it before adding
         * scopes.
         */
        @NotOfficial
        public List<Scope> getScopes(O options) {
            return Collections.emptyList();
        }
    }

    /**
     * Adds no members; it only narrows T to SimpleClient, so simple builders cannot be paired with
     * Client types.
     */
    @ResultMarker
    public static class SimpleClientBuilder<T extends SimpleClient, O> extends Api.BaseClientBuilder<T, O> {}

    /**
     * Final and empty; it narrows the key's client type to SimpleClient.
     */
    @ResultMarker
    public static final class SimpleClientKey<C extends SimpleClient> extends AnyClientKey<C>{}

    /**
     * The only builder type that Api's constructor accepts; subclasses must implement buildClient
     * to produce the client T from the runtime inputs.
     */
    @NotOfficial
    @ResultMarker
    public abstract static class AbstractClientBuilder<T extends Client, O>
            extends BaseClientBuilder<T, O> {

        /**
         * Builds the client for this API from the given context, looper, client configuration,
         * options and connection listeners.
         */
        @NotOfficial
        public abstract T buildClient(
                Context context,
                Looper looper,
                ClientConfig signInOptions,
                O options,
                GoogleApiClient.ConnectionCallbacks connectedListener,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }

    /**
     * Final and empty; its type argument C is what the constructor matches against the builder's
     * client type.
     */
    @NotOfficial
    @ResultMarker
    public static final class ClientKey<C extends  Client> extends AnyClientKey<C>{}

    /**
     * Common base of both key kinds. It declares no equals, and neither subclass here adds one, so
     * two keys are equal only when they are the same object.
     */
    @NotOfficial
    public static class AnyClientKey<C extends AnyClient> {}


    /**
     * The full contract for a client built by AbstractClientBuilder; it declares no default
     * methods, so every implementor supplies all of them.
     */
    @NotOfficial
    public interface Client extends AnyClient {
        @NotOfficial boolean isReady();
        @NotOfficial ApiFeature[] getApiFeatures();
        @NotOfficial void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
        @NotOfficial boolean isSupported();
        @NotOfficial void connect(BaseClient.ConnectCallback callback);
        @NotOfficial void disconnect();
        @NotOfficial int getMinVersion();
        @NotOfficial boolean isConnecting();
        @NotOfficial void onFeature(BaseClient.FeatureCallback callback);
        @NotOfficial void requestScopes(ScopeOptions options, Set<Scope> scopes);
        /**
         * May return null, so callers must check the result before using it.
         */
        @NotOfficial @Nullable IBinder getBinder();
        @NotOfficial boolean isBound();
        @NotOfficial boolean isActive();
        @NotOfficial String getStatus();
        @NotOfficial ApiFeature[] getOptionalFeatures();
        @NotOfficial boolean isAvailable();
        @NotOfficial Intent getSignInIntent();
    }

    /**
     * A marker with no members, used as the shared bound of Client, SimpleClient and the type
     * argument of AnyClientKey.
     */
    @NotOfficial
    public interface AnyClient {
    }

    /**
     * T is the binder-backed service interface: createInterface turns an IBinder into T, and
     * attachService receives a T together with an int code.
     */
    public interface SimpleClient<T extends IInterface> extends AnyClient {
        T createInterface(IBinder binder);
        String getServiceDescriptor();
        void attachService(int code, T service);
        String getServiceAction();
        Context getContext();
    }

    /**
     * A marker hierarchy for option types; only SignInAwareOptions and AccountAwareOptions declare
     * methods, and only DefaultOptions is a concrete class.
     */
    public interface ApiOptions {

        interface HasOptions extends  ApiOptions{
        }

        interface SignInAwareOptions extends HasOptions {
            GoogleSignInAccount getSignInAccount();
        }

        /**
         * Belongs to both the HasOptions and the NotRequiredOptions branches of ApiOptions.
         */
        interface AccountAwareOptions extends HasOptions, NotRequiredOptions {
            Account getAccount();
        }

        interface NotRequiredOptions extends ApiOptions {}

        /**
         * Has no members and implements NotRequiredOptions but not HasOptions.
         */
        final class DefaultOptions implements NotRequiredOptions {
        }

        /**
         * Joins both branches, like AccountAwareOptions, but adds no methods.
         */
        interface OptionalOptions extends HasOptions, NotRequiredOptions {}

    }
}
