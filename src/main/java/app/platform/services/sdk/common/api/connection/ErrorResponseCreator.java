package app.platform.services.sdk.common.api.connection;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import java.util.Iterator;

import app.api.internal.common.service.manager.ConnectionResult;
import app.platform.services.sdk.common.api.ApiResult;
import app.platform.services.sdk.common.api.EntityBase;
import app.platform.services.sdk.common.internal.ApiClientConnectionSource;
import app.platform.services.sdk.common.internal.Checks;

/**
 * Tracks in `source` whether the session is marked ready, so observers get onReady once per ready
 * period and onStop posts one DisconnectTask per period.
 */
public final class ErrorResponseCreator implements ConnectionStateHandler {
    public final ClientConnectionManager executor;
    public boolean source;

    public ErrorResponseCreator(ClientConnectionManager manager) {
        this.source = false;
        this.executor = manager;
    }

    public static ClientConnectionManager getExecutor(ErrorResponseCreator creator) {
        return creator.executor;
    }

    @Override
    public final void onReportBinding(ConnectionResult paramConnectionResult, EntityBase<?> paramEntityBuilder, boolean paramBoolean) {

    }
    /**
     * Acts only while ready. Clearing the flag first lets connect() pass its guard, so observers
     * are notified again after the queue is flushed.
     */
    public final void retry() {
        if (this.source) {
            this.source = false;
            this.executor.session.queue.flush();
            connect();
        }
    }


    @Override
    public final boolean connect() {
        // Returns true only when the session is unavailable and the error is reported. Calls while
        // already ready do nothing and return false.
        if (!this.source) {
            if (!this.executor.session.isAvailable()) {
                executor.reportError(null);
                return true;
            }
            // The flag is set before observers run, so an observer calling connect() again returns
            // false instead of looping.
            this.source = true;
            Iterator localIterator = this.executor.session.observers.iterator();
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
    public final void version(int paramInt)
    {
        this.executor.reportError(null);
        // Passes the ready flag as it was, so the dispatcher can tell whether the connection had
        // been ready.
        this.executor.dispatcher.notifyDisconnect(paramInt, this.source);
    }

    @Override
    public final void onStop()
    {
        if (this.source)
        {
            this.source = false;
            this.executor.post(new DisconnectTask(this, this));
        }
    }

    @Override
    public final <A extends EntityBase.ClientType, R extends ApiResult, T extends EntityCalls.Builder<R, A>> T enqueue(T apiMethodImpl){
        return dispatch(apiMethodImpl);
    }

    @Override
    public final <A extends EntityBase.ClientType, T extends EntityCalls.Builder<? extends ApiResult, A>> T dispatch(T paramT)
    {
        try
        {
            // The call is queued before the registry lookup, so it stays queued even if the check
            // below throws.
            this.executor.session.queue.enqueue(paramT);
            ConnectionSession localConnectionSession = this.executor.session;
            EntityBase.ClientKey localConnectionResult = paramT.getKey();
            EntityBase.ClientRecord localClientRecord = localConnectionSession.registry.get(localConnectionResult);
            EntityBase.ClientType localObject = localClientRecord;
            Checks.checkNotNull(localObject, "Appropriate Api was not requested.");
            // Runs the call if its record is closed or its key is not pending. Otherwise it gets
            // status 17 and does not run.
            if ((localClientRecord.isClosed()) || (!this.executor.pending.containsKey(paramT.getKey()))) {
                paramT.execute((localObject instanceof ApiClientConnectionSource ? ((ApiClientConnectionSource)localObject).getClient() : localObject));
            } else paramT.setStatus(new Status(17));

        } catch (DeadObjectException localDeadObjectException) {
            // The call is still returned to the caller after the task is posted.
            this.executor.post(new DatabaseSetupHelper(this, this));
        }
        return paramT;
    }
}
