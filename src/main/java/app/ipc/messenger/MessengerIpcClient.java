/*
 * Gives each outgoing request a sequential id and queues it on a shared MessengerConnection, then
 * hands back the request's task for the caller to wait on. If the current connection refuses a
 * request, a new connection replaces it. The id counter and the current connection are locked on
 * the client. The single process-wide instance is created lazily under the class lock.
 */
package app.ipc.messenger;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

import app.core.platform.services.common.util.concurrent.NamedThreadFactory;
import app.executor.ExecutorFactories;
import app.executor.OnCompleteListener;
import app.tasks.continuation.Task;
import support.core.Internal;
import javax.annotation.Nullable;

public final class MessengerIpcClient {
    @Nullable
    @GuardedBy("MessengerIpcClient.class")
    public static MessengerIpcClient instance;
    @GuardedBy("this")
    public int nextId;
    @GuardedBy("this")
    public MessengerConnection connection;
    public final Context appContext;
    public final ScheduledExecutorService scheduler;

    @Internal
    public MessengerIpcClient(Context context,
            ScheduledExecutorService service) {
        connection = new MessengerConnection(this, null);
        nextId=1;
        scheduler=service;
        // The application context is stored rather than the caller's, so the static instance does
        // not keep a short-lived context alive.
        appContext=context.getApplicationContext();
    }

    private final int takeNextId(){
        synchronized(this){
            // The counter is read before it is incremented, so the first request gets id 1 and the
            // next gets 2.
            return nextId++;
        }
    }

    public final Task<Bundle> sendMessage(int code,
            Bundle bundle) {
        // A MessageRequest with type 1 resolves its task with a Bundle.
        return enqueue(new MessageRequest(takeNextId(), 1, bundle));
    }

    public final Task<Void> sendForAck(int code,
            Bundle bundle) {
        // A ReplyRequest with type 2 resolves with no value and only signals completion.
        return enqueue(new ReplyRequest(takeNextId(), 2, bundle));
    }

    private final <T> Task<T> enqueue(Request<T> request) {
        synchronized(this){
            if(Log.isLoggable("MessengerIpcClient", Log.DEBUG)){
                String valueOf=String.valueOf(request);
                // The extra 9 characters reserve room for the "Queueing " prefix.
                StringBuilder stringBuilder=new StringBuilder(9+valueOf.length());
                stringBuilder.append("Queueing ");
                stringBuilder.append(valueOf);
                Log.d("MessengerIpcClient",
                        stringBuilder.toString());
            }
            // Start a fresh connection when the current one no longer accepts requests.
            if(!connection.enqueue(request)){
                MessengerConnection fresh=new MessengerConnection(this,null);
                connection=fresh;
                fresh.enqueue(request);
            }
            return request.taskOwner.getTask();
        }
    }

    public static MessengerIpcClient getInstance(Context context){
        synchronized(MessengerIpcClient.class){
            // Only the first call's context and a one-thread scheduler are used. Later calls
            // return the same client whatever context they pass.
            if(instance==null){
                instance=new MessengerIpcClient(context,
                        ExecutorFactories.getFactory().
                        newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"), OnCompleteListener.executor));
            }
            return instance;
        }
    }

    public static Context contextOf(MessengerIpcClient client) {
        return client.appContext;
    }

    public static ScheduledExecutorService schedulerOf(MessengerIpcClient client) {
        return client.scheduler;
    }
}
