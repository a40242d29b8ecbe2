/*
 * Forwards a task to a FailureListener on an executor only when the task is neither successful nor
 * cancelled. start filters on task state first. It then checks under lock that cancel has not
 * cleared the listener. Finally it hands this object and the task to the executor as a
 * FilteredDispatch.
 */
package app.tasks.continuation;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import lib.core.KeepAnnotation;

public final class FilteredCompletionListener<TResult> implements QueuedListener<TResult> {

    public final Executor executor;
    public final Object lock;
    @GuardedBy("mLock")
    public FailureListener listener;

    public FilteredCompletionListener(@KeepAnnotation Executor executor, @KeepAnnotation FailureListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        synchronized (FilteredCompletionListener.this.lock){
            this.listener = null;
        }
    }

    @Override
    public final void start(@KeepAnnotation Task<TResult> task) {
        // The task state is checked before taking the lock, so a successful or cancelled task
        // returns without synchronizing at all.
        if(isSuccessful(task) || isCanceled(task)){
            return;
        }
        // The lock covers only the null check; executeOn runs after the lock is released.
        synchronized (FilteredCompletionListener.this.lock) {
            if(getListener(this) == null){
                return;
            }
        }
        executeOn(this.executor,new FilteredDispatch(this,task));
    }

    //======== Helpers ==============================================//

    public static boolean isSuccessful(Task task){
        return task.isSuccessful();
    }

    public static boolean isCanceled(Task task){
        return task.isCanceled();
    }

    public static FailureListener getListener(FilteredCompletionListener listener){
        return listener.listener;
    }

    public static Object getLock(FilteredCompletionListener listener){
        return listener.lock;
    }

    public static void executeOn(Executor executor, Runnable command){
        executor.execute(command);
    }
}
