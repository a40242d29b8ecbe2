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
import support.core.Nullable2;

/**
 * Process-wide client that queues requests on its current connection and opens a new connection
 * when that one stops accepting them.
 */
public final class MessengerIpcClient {
    @Nullable2
    @GuardedBy("MessengerIpcClient.class")
    public static MessengerIpcClient instance;
    @GuardedBy("this")
    public int resolver;
    @GuardedBy("this")
    public ContainerRefresher ToStringHelper;
    public final Context executor;
    public final ScheduledExecutorService source;

    @Internal
    public MessengerIpcClient(Context context,
            ScheduledExecutorService service) {
        ToStringHelper = new ContainerRefresher(this, null);
        // Request ids start at 1 and go up by one for each request sent.
        resolver=1;
        source=service;
        // Holding the application context keeps a short-lived caller such as an Activity from
        // being kept alive by the singleton.
        executor=context.getApplicationContext();
    }

    /**
     * Returns the current id, then increments it under the lock, so requests sent at the same time
     * never share an id.
     */
    private final int executor(){
        synchronized(this){
            return resolver++;
        }
    }

    public final Task<Bundle> sendMessage(int i,
            Bundle bundle) {
        return version(new MessageRequest(executor(), 1, bundle));
    }

    public final Task<Void> resolver(int i,
            Bundle bundle) {
        return version(new ReplyRequest(executor(), 2, bundle));
    }

    private final <T> Task<T> version(DisconnectSchedulerImpl<T> request) {
        synchronized(this){
            if(Log.isLoggable("MessengerIpcClient", 3)){
                String valueOf=String.valueOf(request);
                // The 9 matches the length of "Queueing ".
                StringBuilder stringBuilder=new StringBuilder(9+valueOf.length());
                stringBuilder.append("Queueing ");
                stringBuilder.append(valueOf);
                Log.d("MessengerIpcClient",
                        stringBuilder.toString());
            }
            // Start a fresh connection when the current one no longer accepts requests.
            if(!ToStringHelper.version(request)){
                // The request goes to the new connection, and the old one is no longer referenced
                // here.
                ContainerRefresher refresher=new ContainerRefresher(this,null);
                ToStringHelper=refresher;
                refresher.version(request);
            }
            return request.source.getTask();
        }
    }

    public static MessengerIpcClient ToStringHelper(Context context){
        synchronized(MessengerIpcClient.class){
            // The first caller's context wins, and later context arguments are ignored.
            if(instance==null){
                instance=new MessengerIpcClient(context,
                        ExecutorFactories.getFactory().
                        newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"), OnCompleteListener.executor));
            }
            return instance;
        }
    }

    public static Context source(MessengerIpcClient messengerIpcClient) {
        return messengerIpcClient.executor;
    }

    public static ScheduledExecutorService sourceOf(MessengerIpcClient messengerIpcClient) {
        return messengerIpcClient.source;
    }
}
