/*
 * Drives one connection's ready state. connect marks the session ready when every registered
 * record reports closed, then notifies observers; dispatch queues each call, then runs it on its
 * client or holds it with a status; onStop clears ready and posts a DisconnectTask that empties
 * the queue. A DeadObjectException from a call posts a ConnectionLostTask, which calls
 * onConnectionSuspended back on the manager's looper. Shared data lives in the manager's session;
 * this class adds only ready.
 */
package app.platform.services.sdk.common.api.connection;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import java.util.Iterator;

import app.api.internal.common.service.manager.ConnectionResult;
import app.platform.services.sdk.common.api.ApiResult;
import app.platform.services.sdk.common.api.ConnectionApi;
import app.platform.services.sdk.common.internal.ApiClientConnectionSource;
import app.platform.services.sdk.common.internal.Checks;

/**
 * Tracks in `ready` whether the session is marked ready, so observers get onReady once per ready
 * period and onStop posts one DisconnectTask per period.
 */
public final class ConnectedState implements ConnectionStateHandler {
    public final ClientConnectionManager manager;
    /**
     * Set only by connect; cleared by retry and onStop, never by onConnectionSuspended.
     */
    public boolean ready;

    public ConnectedState(ClientConnectionManager manager) {
        this.ready = false;
        this.manager = manager;
    }

    public static ClientConnectionManager getManager(ConnectedState state) {
        return state.manager;
    }

    @Override
    public final void onReportBinding(ConnectionResult paramConnectionResult, ConnectionApi<?> paramEntityBuilder, boolean paramBoolean) {

    }
    /**
     * Acts only while ready. Clearing the flag first lets connect() pass its guard, so observers
     * are notified again after the queue is flushed.
     */
    public final void retry() {
        if (this.ready) {
            this.ready = false;
            // This drops every queued call, including ones that already ran; if the session is
            // then unavailable, connect reports an error and ready stays false.
            this.manager.session.queue.flush();
            connect();
        }
    }


    @Override
    public final boolean connect() {
        // Returns true only when the session is unavailable and the error is reported. Calls while
        // already ready do nothing and return false.
        if (!this.ready) {
            // An empty registry counts as available; one record whose isClosed is false makes the
            // session unavailable.
            if (!this.manager.session.isAvailable()) {
                // The dispatcher receives null, not a ConnectionResult.
                manager.reportError(null);
                return true;
            }
            // The flag is set before observers run, so an observer calling connect() again returns
            // false instead of looping.
            this.ready = true;
            // Observers run in list order on the calling thread; changing the list inside onReady
            // can make the iterator throw ConcurrentModificationException.
            Iterator localIterator = this.manager.session.observers.iterator();
            while (localIterator.hasNext())
                ((ConnectionObserver) localIterator.next()).onReady();
            return false;
        }
        return false;
    }

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onConnected(Bundle paramBundle)
    {
    }

    @Override
    public final void onConnectionSuspended(int paramInt)
    {
        // Neither ready nor the queue is reset, so a later onStop still posts a DisconnectTask.
        this.manager.reportError(null);
        // Passes the ready flag as it was, so the dispatcher can tell whether the connection had
        // been ready.
        this.manager.dispatcher.notifyDisconnect(paramInt, this.ready);
    }

    @Override
    public final void onStop()
    {
        if (this.ready)
        {
            this.ready = false;
            // Because the flush is posted, calls dispatched before the task runs are dropped too.
            this.manager.post(new DisconnectTask(this, this));
        }
    }

    @Override
    public final <A extends ConnectionApi.ClientType, R extends ApiResult, T extends ClientCalls.Call<R, A>> T enqueue(T apiMethodImpl){
        return dispatch(apiMethodImpl);
    }

    @Override
    public final <A extends ConnectionApi.ClientType, T extends ClientCalls.Call<? extends ApiResult, A>> T dispatch(T paramT)
    {
        try
        {
            // The call is queued before the registry lookup, so it stays queued even if the check
            // below throws.
            this.manager.session.queue.enqueue(paramT);
            ConnectionSession localConnectionSession = this.manager.session;
            ConnectionApi.ClientKey localConnectionResult = paramT.getKey();
            ConnectionApi.ClientRecord localClientRecord = localConnectionSession.registry.get(localConnectionResult);
            ConnectionApi.ClientType localObject = localClientRecord;
            Checks.checkNotNull(localObject, "Appropriate Api was not requested.");
            // Runs the call if its record is closed or its key is not pending. Otherwise it gets
            // status 17 and does not run.
            if ((localClientRecord.isClosed()) || (!this.manager.pending.containsKey(paramT.getKey()))) {
                // ready is not consulted, so calls run even before connect; an
                // ApiClientConnectionSource record hands the call its getClient() result instead
                // of itself.
                paramT.execute((localObject instanceof ApiClientConnectionSource ? ((ApiClientConnectionSource)localObject).getClient() : localObject));
            } else paramT.setStatus(new Status(17));

        } catch (DeadObjectException localDeadObjectException) {
            // The call is still returned to the caller after the task is posted.
            this.manager.post(new ConnectionLostTask(this, this));
        }
        // The caller gets the same instance back; dispatch sets its status only when holding it
        // back.
        return paramT;
    }
}
