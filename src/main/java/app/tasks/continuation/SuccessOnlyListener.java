/*
 * cancel clears the listener under lock. start checks the task state, then rechecks under the same
 * lock that the listener is still set. After releasing the lock, it hands this object and the task
 * to the executor as a CompletionNotifier.
 */
package app.tasks.continuation;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import lib.core.KeepAnnotation;

/**
 * Passes only a successful task to an OnSuccessListener on executor. Failed and cancelled tasks are
 * ignored.
 */
public final class SuccessOnlyListener<TResult> implements QueuedListener<TResult> {

    public final Executor executor;
    public final Object lock;
    @GuardedBy("mLock")
    public OnSuccessListener<? super TResult> listener;

    public SuccessOnlyListener(@KeepAnnotation Executor executor, @KeepAnnotation OnSuccessListener<? super TResult> listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        synchronized (SuccessOnlyListener.getLock(this)) {
            // After cancel, any later start returns at the null check below, even for a successful
            // task.
            this.listener = null;
        }
    }

    @Override
    public final void start(@KeepAnnotation Task<TResult> task) {
        // A task that is not successful falls through with no lock taken and nothing dispatched.
        if(isSuccessful(task)){
            synchronized (SuccessOnlyListener.getLock(this)){
                if(getListener(this) == null){
                    return;
                }
            }
            // this.executeOn resolves to the static helper, which passes the command straight to
            // executor.execute.
            this.executeOn(this.executor,new CompletionNotifier(this,task));
        }
    }

    //======== Helpers ==============================================//

    public static boolean isSuccessful(Task task){
        return task.isSuccessful();
    }

    public static void executeOn(Executor executor, Runnable command){
        executor.execute(command);
    }

    public static OnSuccessListener getListener(SuccessOnlyListener listener){
        return listener.listener;
    }

    public static Object getLock(SuccessOnlyListener listener){
        return listener.lock;
    }
}
