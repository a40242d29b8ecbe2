package app.core.platform.service.common.api;

import app.core.platform.service.common.ApiFeature;
import app.core.platform.service.common.annotation.ResultMarker;
import app.core.platform.service.common.internal.BaseClient;
import app.core.platform.service.common.internal.ClientConfig;
import app.core.platform.service.common.internal.ContinuationRunner;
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

import support.core.Nullable2;

public final class AbstractDataBuffer<O extends AbstractDataBuffer.EntityBase> {

    public final String version;// Public Name of API
    public final BaseEntityField<?, O> executor;
    public final Config<?,O> source;
    public final ContainerSource<?> clientKeys;
    public final CacheLoader<?> resolver;



    /**
     * The shared type C makes the builder and the key agree on one client type, so a mismatched
     * pair does not compile. The name is stored without a check and may be null.
     */
    public <C extends OnCompleteListener> AbstractDataBuffer(String name, BaseEntityField<C, O> executor, ContainerSource<C> clientKey) {
        ContinuationRunner.checkNotNull(executor, "Cannot construct an Api with a null ClientBuilder")   ;
        ContinuationRunner.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey")   ;
        this.version = name;
        this.executor = executor;
        // This constructor always leaves source and resolver null, so getExecutor and
        // getSimpleClientBuilder both return the builder.
        this.source = null;
        this.clientKeys = clientKey;
        this.resolver = null;
    }

    public final BatchResult<?, O> getExecutor() {
        return this.executor;
    }

    /**
     * Throws IllegalStateException rather than returning null, so callers never need a null check
     * on the result.
     */
    public final CallableContinuation<?> requireClientKeys() {
        ContainerSource<?> clientKey = this.clientKeys;
        if (clientKey == null) {
            throw new IllegalStateException("This API was constructed with null client keys. " + "This should not be possible.");
        }
        return clientKey;
    }

    public final String getVersion() {
        return this.version;
    }

    public final BaseEntityField<?, O> getSimpleClientBuilder() {
        // Passes only when executor is set; otherwise checkState rejects the call.
        ContinuationRunner.checkState(this.executor != null, "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
        return this.executor;
    }


    @NotOfficial
    @ResultMarker
    public static class BatchResult<T extends BooleanTokenBuffer, O> {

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

    @ResultMarker
    public static class Config<T extends PageTokens, O> extends AbstractDataBuffer.BatchResult<T, O> {}

    @ResultMarker
    public static final class CacheLoader<C extends PageTokens> extends CallableContinuation<C>{}

    @NotOfficial
    @ResultMarker
    public abstract static class BaseEntityField<T extends OnCompleteListener, O>
            extends BatchResult<T, O> {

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

    @NotOfficial
    @ResultMarker
    public static final class ContainerSource<C extends  OnCompleteListener> extends CallableContinuation<C>{}

    @NotOfficial
    public static class CallableContinuation<C extends BooleanTokenBuffer> {}


    @NotOfficial
    public interface OnCompleteListener extends BooleanTokenBuffer {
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
        @NotOfficial @Nullable2 IBinder getBinder();
        @NotOfficial boolean isBound();
        @NotOfficial boolean isActive();
        @NotOfficial String getStatus();
        @NotOfficial ApiFeature[] getOptionalFeatures();
        @NotOfficial boolean isAvailable();
        @NotOfficial Intent getSignInIntent();
    }

    @NotOfficial
    public interface BooleanTokenBuffer {
    }

    public interface PageTokens<T extends IInterface> extends BooleanTokenBuffer {
        T createInterface(IBinder binder);
        String getServiceDescriptor();
        void attachService(int code, T service);
        String getServiceAction();
        Context getContext();
    }

    public interface EntityBase {

        interface ApiOptions extends  EntityBase{
        }

        interface SignInAwareOptions extends ApiOptions {
            GoogleSignInAccount getSignInAccount();
        }

        /**
         * Belongs to both the ApiOptions and the Saplings branches of EntityBase.
         */
        interface AccountAwareOptions extends ApiOptions, Saplings {
            Account getAccount();
        }

        interface Saplings extends EntityBase {}

        /**
         * Has no members and implements Saplings but not ApiOptions.
         */
        final class DefaultOptions implements Saplings {
        }

        interface OptionalOptions extends ApiOptions, Saplings {}

    }
}
