/*
 * Connects a fixed set of API clients under one shared lock and reports one combined outcome. The
 * constructor builds a ClientHolder for each declared client, marks the optional ones, and works
 * out needsSignIn from which clients require sign-in and what their API flags are. connect()
 * clears the result fields and hands all holders to the connector with a CallbackProxy; once
 * failedResults is set, isConnecting turns false and failureResult decides between connected and
 * failed, while blockingConnect waits on the condition for that change. Calls made before
 * connection wait in pendingQueue until they are drained through execute, and the optional clients
 * can be reconnected, or marked failed with code 4, on their own.
 */
package app.sdk.platform.services.common.api.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import javax.annotation.concurrent.GuardedBy;

import app.sdk.platform.services.auth.AuthClient;
import app.sdk.platform.services.auth.AuthOptions;
import app.sdk.platform.services.common.ConnectionPolicy;
import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.model.ApiOptionsKey;
import app.sdk.platform.services.common.api.ApiKey;
import app.sdk.platform.services.common.api.ProxyApiClient;
import app.sdk.platform.services.common.api.Result;
import app.sdk.platform.services.common.client.ClientSettings;
import app.sdk.platform.services.common.util.concurrent.Callbacks;
import androidx.annotation.NonNull;
import javax.annotation.Nullable;
import extras.collection.SmallMap;

public final class ConnectionManager implements ConnectionCallbacks {
    public final Lock lock;
    public final Condition condition;
    public final ConnectionPolicy policy;
    public final Looper looper;

    /**
     * Together with failedResults this gives three states: connecting (failedResults null,
     * connecting true), connected (failedResults set, failureResult null) and failed
     * (failedResults and failureResult both set).
     */
    @GuardedBy("mLock") public boolean connecting;

    /**
     * Results for the optional clients, keyed by options key; resetSignIn creates it when it is
     * null and fills it with code 4 for each optional client.
     */
    @GuardedBy("mLock") public Map<ApiOptionsKey<?>, ConnectionResult> errorResults;
    /**
     * Per-client results keyed by each holder's ApiOptionsKey; connect() and disconnect() null it,
     * and getFailedResult, isConnected and isConnecting all depend on whether it is null.
     */
    @GuardedBy("mLock") public Map<ApiOptionsKey<?>, ConnectionResult> failedResults;
    /**
     * The single failure to report; blockingConnect returns it when not connected, and falls back
     * to a new code 13 result when it is null.
     */
    @GuardedBy("mLock") public ConnectionResult failureResult;
    /**
     * Set only by requestConnection and canceled by disconnect and resetSignIn; connect() drops it
     * without canceling it.
     */
    @GuardedBy("mLock") public ResultHandler resultHandler;

    /**
     * clients holds every client; optionalClients holds only the optional ones, sharing the same holder
     * instances.
     */
    public final Map<ApiKey.AnyClientKey<?>, ClientHolder<?>> clients = new HashMap<>();
    public final Map<ApiKey.AnyClientKey<?>, ClientHolder<?>> optionalClients = new HashMap<>();
    /**
     * Calls that enqueue received while not connected; drainPendingQueue runs them in arrival
     * order and disconnect cancels them, so each entry must be a BasePendingResult for that cast
     * to hold.
     */
    public final Queue<ClientCalls.Call<?, ?>> pendingQueue = new LinkedList<>();
    public final ClientSettings clientSettings;
    /**
     * One flag per API, taken from the constructor's values; every API reached in the constructor,
     * computeFailureResult and shouldRetry needs an entry, because each get is unboxed to boolean.
     */
    public final Map<ApiKey<?>, Boolean> apiFlags;
    public final StatusNotifier statusNotifier;

    public final ClientConnector connector;
    public final boolean needsSignIn;
    /**
     * When true, enqueue and execute first check for a code 4 failure on the call's client, and
     * computeFailureResult ranks code 4 failures apart from the rest.
     */
    public final boolean signInEnabled;

    public ConnectionManager(Context context, Lock lock, Looper looper, ConnectionPolicy connectionPolicy, Map<ApiKey.AnyClientKey<?>, ApiKey.ClientDeclaration> map, ClientSettings clientSettings, Map<ApiKey<?>, Boolean> values, ApiKey.Listener<? extends AuthClient, AuthOptions> connectionListener, ArrayList<ClientInfoEntry> clientInfoEntries, StatusNotifier statusNotifier, boolean signInEnabled) {
        this.lock = lock;
        this.looper = looper;
        condition = lock.newCondition();
        policy = connectionPolicy;
        this.statusNotifier = statusNotifier;
        apiFlags = values;
        this.clientSettings = clientSettings;
        this.signInEnabled = signInEnabled;

        // Indexes the APIs by client key so that each declaration in map can find its ApiKey; when
        // two APIs share a key, the later one wins.
        Map<ApiKey.AnyClientKey<?>, ApiKey<?>> apis = new HashMap<>();
        for (ApiKey<?> api : values.keySet()) {
            apis.put(api.getKey(), api);
        }

        // A holder whose API has no ClientInfoEntry receives null from this map.
        Map<ApiKey<?>, ClientInfoEntry> clientInfoMap = new HashMap<>();
        for (ClientInfoEntry clientInfoEntry : clientInfoEntries) {
            clientInfoMap.put(clientInfoEntry.api, clientInfoEntry);
        }

        // supportsSignIn stays true only while every client requires sign-in,
        // switchToForegroundService turns true once any client does, and switchInstances marks a
        // sign-in client whose flag is false. Example: A requires sign-in with flag true and B
        // does not require it, so the flags end as true, false and false, and needsSignIn is true.
        boolean supportsSignIn = true;
        boolean switchToForegroundService = false;
        boolean switchInstances = false;

        for (Map.Entry<ApiKey.AnyClientKey<?>, ApiKey.ClientDeclaration> entry : map.entrySet()) {
            // Every declared key must have an ApiKey in values, because apiFlags.get(api) is unboxed
            // to boolean.
            ApiKey<?> api = apis.get(entry.getKey());
            ApiKey.ClientDeclaration client = entry.getValue();
            if (client.requiresSignIn()) {
                // Any client whose API flag is false sets switchInstances, which alone rules
                // out needsSignIn.
                if (apiFlags.get(api)) {
                    switchToForegroundService = true;
                } else {
                    switchToForegroundService = true;
                    switchInstances = true;
                }
            } else {
                supportsSignIn = false;
            }
            ClientInfoEntry clientInfoEntry = clientInfoMap.get(api);
            // The same holder instance goes into clients and, when the client is optional, into
            // optionalClients, so a result recorded for it is seen through both maps.
            ClientHolder<?> handler = new ClientHolder<>(context, api, looper, client, clientInfoEntry, clientSettings, connectionListener);
            clients.put(entry.getKey(), handler);
            if (client.isOptional()) {
                optionalClients.put(entry.getKey(), handler);
            }
        }

        // Sign-in is needed only when some, but not all, clients require it and every such client is non-mandatory.
        this.needsSignIn = switchToForegroundService && !supportsSignIn && !switchInstances;
        connector = ClientConnector.create();
    }

    /**
     * These static helpers take the manager as their first argument, read or set its fields and
     * reach its private methods; they take no lock themselves, so callers are expected to hold
     * lock, as the fields' annotations mark.
     */
    public static StatusNotifier getStatusNotifier(ConnectionManager manager) {
        return manager.statusNotifier;
    }

    public static Map getErrorResults(ConnectionManager manager) {
        return manager.errorResults;
    }

    public static Lock getLock(ConnectionManager manager) {
        return manager.lock;
    }

    public static ConnectionResult getFailureResult(ConnectionManager manager) {
        return manager.failureResult;
    }

    public static Map getFailedResults(ConnectionManager manager) {
        return manager.failedResults;
    }

    /**
     * Clears connecting whatever value is passed, and always returns false.
     */
    public static boolean clearConnecting(ConnectionManager manager, boolean value) {
        manager.connecting = false;
        return false;
    }

    public static Map getClients(ConnectionManager manager) {
        return manager.clients;
    }

    public static Map setFailedResults(ConnectionManager manager, Map failedResults) {
        manager.failedResults = failedResults;
        return failedResults;
    }

    public static Map getOptionalClients(ConnectionManager manager) {
        return manager.optionalClients;
    }

    public static Map setErrorResults(ConnectionManager manager, Map errorResults) {
        manager.errorResults = errorResults;
        return errorResults;
    }

    public static boolean isSignInNeeded(ConnectionManager manager) {
        return manager.needsSignIn;
    }

    public static ConnectionResult findFailureResult(ConnectionManager manager) {
        return manager.computeFailureResult();
    }

    public static ConnectionResult setFailureResult(ConnectionManager manager, ConnectionResult failureResult) {
        manager.failureResult = failureResult;
        return failureResult;
    }

    public static void refreshErrorResults(ConnectionManager manager) {
        manager.updateErrorResults();
    }

    public static boolean canRetry(ConnectionManager manager, ClientHolder holder, ConnectionResult connectionResult) {
        return manager.shouldRetry(holder, connectionResult);
    }

    public static boolean getConnecting(ConnectionManager manager) {
        return manager.connecting;
    }

    public static void flushPendingQueue(ConnectionManager manager) {
        manager.drainPendingQueue();
    }

    public static Condition getCondition(ConnectionManager manager) {
        return manager.condition;
    }

    @Override
    public final boolean requestConnection(ReconnectListener connectionListener) {
        lock.lock();
        try {
            if (!connecting || checkSignInComplete()) {
                return false;
            }
            connector.clear();
            resultHandler = new ResultHandler(this, connectionListener);
            connector.wrap(optionalClients.values())
                    .register(new Callbacks(looper), resultHandler);

            return true;
        } finally {
            lock.unlock();
        }
    }

    @GuardedBy("mLock")
    private void drainPendingQueue() {
        while (!pendingQueue.isEmpty()) {
            execute(pendingQueue.remove());
        }
        statusNotifier.execute(null);
    }

    /**
     * The lookup goes by the API's client key, so APIs that share a key see the same result.
     */
    @Override
    @Nullable
    public final ConnectionResult getConnectionResult(@NonNull ApiKey<?> api) {
        return getFailedResult(api.getKey());
    }

    @Nullable
    private final ConnectionResult getFailedResult(@NonNull ApiKey.AnyClientKey<?> key) {
        lock.lock();
        try {
            ProxyApiClient client = clients.get(key);
            if (failedResults == null || client == null) {
                return null;
            }
            return failedResults.get(client.getApiOptionsKey());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void connect() {
        lock.lock();
        try {
            if (connecting) {
                return;
            }
            connecting = true;
            failedResults = null;
            errorResults = null;
            resultHandler = null;
            failureResult = null;
            connector.clear();
            connector.wrap(clients.values())
                    .register(new Callbacks(looper), new CallbackProxy(this, null));
        } finally {
            lock.unlock();
        }
    }

    @Override
    @GuardedBy("mLock")
    public final ConnectionResult blockingConnect() {
        connect();
        while (isConnecting()) {
            try {
                condition.await();
            } catch (InterruptedException e) {
                Thread.currentThread()
                        .interrupt();
                return new ConnectionResult(15, null);
            }
        }
        if (isConnected()) {
            return ConnectionResult.SUCCESS;
        } else if (failureResult != null) {
            return failureResult;
        } else {
            return new ConnectionResult(13, null);
        }
    }

    @Override
    @GuardedBy("mLock")
    public final ConnectionResult blockingConnect(long timeout, TimeUnit timeUnit) {
        connect();
        // The remaining time counts down through what awaitNanos returns, and the check comes
        // before each wait, so a timeout of zero or less disconnects at once. Example: 2 SECONDS
        // gives 2_000_000_000; if awaitNanos returns a negative value and the manager is still
        // connecting, the next loop disconnects and returns code 14.
        long timeoutNanos = timeUnit.toNanos(timeout);
        while (isConnecting()) {
            try {
                if (timeoutNanos <= 0L) {
                    disconnect();
                    return new ConnectionResult(14, null);
                }
                timeoutNanos = condition.awaitNanos(timeoutNanos);
            } catch (InterruptedException e) {
                Thread.currentThread()
                        .interrupt();
                return new ConnectionResult(15, null);
            }
        }
        if (isConnected()) {
            return ConnectionResult.SUCCESS;
        } else if (failureResult != null) {
            return failureResult;
        } else {
            return new ConnectionResult(13, null);
        }
    }

    @Override
    public final void disconnect() {
        lock.lock();
        try {
            connecting = false;
            failedResults = null;
            errorResults = null;
            if (resultHandler != null) {
                resultHandler.cancel();
                resultHandler = null;
            }
            failureResult = null;
            while (!pendingQueue.isEmpty()) {
                BasePendingResult<?> pendingResult = (BasePendingResult<?>) pendingQueue.remove();
                pendingResult.setReleaseListener(null);
                pendingResult.cancel();
            }
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isConnected() {
        lock.lock();
        try {
            // Both connect() and disconnect() null failedResults, so this stays false from those
            // calls until new results are set.
            return failedResults != null && failureResult == null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isConnecting() {
        lock.lock();
        try {
            // Turns false as soon as failedResults is set, even while connecting is still true;
            // that is what ends the wait loops in blockingConnect.
            return failedResults == null && connecting;
        } finally {
            lock.unlock();
        }
    }

    // Cancels a running sign-in request and marks every optional client with error code 4.
    @Override
    public final void resetSignIn() {
        lock.lock();
        try {
            connector.release();
            if (resultHandler != null) {
                resultHandler.cancel();
                resultHandler = null;
            }
            // Entries already in errorResults are kept unless overwritten here. The code 4 entries
            // reach failedResults only when it already exists, so while it is null isConnected
            // stays false.
            if (errorResults == null) {
                errorResults = new SmallMap<>(optionalClients.size());
            }
            ConnectionResult connectionResult = new ConnectionResult(4);
            for (ProxyApiClient client : optionalClients.values()) {
                errorResults.put(client.getApiOptionsKey(), connectionResult);
            }
            if (failedResults != null) {
                failedResults.putAll(errorResults);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public final <A extends ApiKey.ApiClient, R extends Result, T extends ClientCalls.Call<R, A>> T enqueue(@NonNull T entity) {
        // There are three outcomes. When signInEnabled is true and the client's last result has
        // code 4, the call gets that failure and comes back unsent. When connected, the call is
        // tracked and handed to its holder. Otherwise it waits in pendingQueue for
        // drainPendingQueue.
        if (signInEnabled && tryCancelPending(entity)) {
            return entity;
        } else if (isConnected()) {
            statusNotifier.resultTracker.track(entity);
            ClientHolder<?> clientHolder = clients.get(entity.getApiKey());
            return clientHolder.enqueue(entity);
        } else {
            pendingQueue.add(entity);
            return entity;
        }
    }

    @Override
    public final <A extends ApiKey.ApiClient, T extends ClientCalls.Call<? extends Result, A>> T execute(@NonNull T entity) {
        ApiKey.AnyClientKey<?> key = entity.getApiKey();
        if (!signInEnabled || !tryCancelPending(entity)) {
            statusNotifier.resultTracker.track(entity);
            ClientHolder<?> clientHolder = clients.get(key);
            return clientHolder.execute(entity);
        } else {
            return entity;
        }
    }

    @Override
    public final void onConnectionSuspended() {
    }

    // Fails the call with status 4 when its client last reported error code 4.
    private final <T extends ClientCalls.Call<? extends Result, ? extends ApiKey.ApiClient>> boolean tryCancelPending(@NonNull T entity) {
        ApiKey.AnyClientKey<?> key = entity.getApiKey();
        // Before any results exist, getFailedResult returns null and the call goes ahead.
        ConnectionResult connectionResult = getFailedResult(key);
        if (connectionResult != null && connectionResult.getErrorCode() == 4) {
            // The status message comes from the connector, looked up by the client's ApiOptionsKey
            // and the identity hash code of statusNotifier.
            entity.setResult(
                    new Status(4, null, connector.getErrorMessage(clients.get(key)
                            .getApiOptionsKey(), System.identityHashCode(statusNotifier))));
            return true;
        }
        return false;
    }

    private final boolean checkSignInComplete() {
        // True only when connecting, with sign-in enabled, and each optional client has a
        // successful result; with no optional clients it is true whenever the first check passes.
        // Example: of two optional clients, one succeeded and one has no result yet, so this
        // returns false.
        lock.lock();
        try {
            if (!connecting || !signInEnabled) {
                return false;
            }
            for (ApiKey.AnyClientKey<?> api : optionalClients.keySet()) {
                ConnectionResult connectionResult = getFailedResult(api);
                if (connectionResult == null || !connectionResult.isSuccess()) {
                    return false;
                }
            }
            return true;
        } finally {
            lock.unlock();
        }
    }

    // Picks the failure with the lowest priority value; code 4 failures (when sign-in is enabled)
    // are tracked apart and only win if their priority value is lower.
    @GuardedBy("mLock")
    @Nullable
    private final ConnectionResult computeFailureResult() {
        ConnectionResult errorClient = null;
        ConnectionResult errorResolutionClient = null;
        int errorCount = 0;
        int errorResolutionCount = 0;
        // failedResults must hold an entry for each holder, since a missing one would be null when
        // isSuccess is called.
        for (ProxyApiClient client : clients.values()) {
            ApiKey<?> api = client.getKey();
            ApiOptionsKey<?> info = client.getApiOptionsKey();
            ConnectionResult connectionResult = failedResults.get(info);
            if (connectionResult.isSuccess()) {
                continue;
            }
            // A failure is counted when its API's API flag is false, when it was canceled, or
            // when the policy allows its error code.
            if (!apiFlags.get(api) || (connectionResult.isCanceled() || policy.isAllowed(
                    connectionResult.getErrorCode()))) {
                if (connectionResult.getErrorCode() == 4 && signInEnabled) {
                    int count = api.getApi().getPriority();
                    if (errorResolutionClient == null || errorResolutionCount > count) {
                        errorResolutionClient = connectionResult;
                        errorResolutionCount = count;
                    }
                } else {
                    int count = api.getApi().getPriority();
                    if (errorClient == null || errorCount > count) {
                        errorClient = connectionResult;
                        errorCount = count;
                    }
                }
            }
        }
        // Example: with signInEnabled, A failed with code 4 at priority 2 and B failed with
        // another counted code at priority 5; 5 > 2, so A is returned. With A's failure alone,
        // errorClient is null and the method returns null. On equal priority values the first
        // result in the map's iteration order is kept.
        if (errorClient != null && errorResolutionClient != null && errorCount > errorResolutionCount) {
            return errorResolutionClient;
        }
        return errorClient;
    }

    private final boolean shouldRetry(ClientHolder<?> api,
            ConnectionResult connectionResult) {
        // A retry needs a non-canceled failure on a sign-in client whose API flag is true and
        // whose code the policy allows.
        return !connectionResult.isSuccess() && !connectionResult.isCanceled()
                && apiFlags.get(api.getKey())
                && api.getClient().requiresSignIn()
                && policy.isAllowed(connectionResult.getErrorCode());
    }

    @GuardedBy("mLock")
    private final void updateErrorResults() {
        // Builds the set stored in statusNotifier.errorResults: the settings' base scopes, plus
        // the option scopes of each API in the options map whose result is a success. An API with
        // no result or a failed one adds nothing, and without settings the set is empty. Example:
        // base {a}, API X succeeded with {b}, API Y failed with {c}, giving {a, b}.
        if (clientSettings != null) {
            // Copying into a new HashSet leaves the settings' own scope collection unchanged while
            // option scopes are added.
            Set scopes = new HashSet<>(clientSettings.getScopes());
            Map map = clientSettings.getOptions();
            for (ApiKey<?> api : (Set<ApiKey<?>>) map.keySet()) {
                ConnectionResult connectionResult = getConnectionResult(api);
                if (connectionResult != null && connectionResult.isSuccess()) {
                    scopes.addAll(((ClientSettings.Options) map.get(api)).scopes);
                }
            }
            statusNotifier.errorResults = scopes;
        } else {
            statusNotifier.errorResults = Collections.emptySet();
        }
    }

}
