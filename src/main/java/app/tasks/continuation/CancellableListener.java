/*
 * Holds an OnCompleteListener that cancel can clear. On start, it hands this object and the task
 * to the executor as a CompleteDispatch, whatever the task's outcome. Every read and write of
 * holder goes through lock, so start stops dispatching once cancel has run.
 */
package app.tasks.continuation;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import lib.core.KeepAnnotation;

public final class CancellableListener<TResult> implements QueuedListener<TResult> {

    public final Executor executor;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public OnCompleteListener<TResult> holder;

    public CancellableListener(@KeepAnnotation Executor executor, @KeepAnnotation OnCompleteListener<TResult> holder) {
        this.executor = executor;
        this.holder = holder;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock){
            this.holder = null;
        }
    }

    @Override
    public final void start(@KeepAnnotation Task<TResult> task) {
        // Only the null check is under the lock. The lock is released before executor.execute is
        // called, so the executor is never entered while this lock is held.
        synchronized (this.lock){
            if(this.holder == null){
                return;
            }
        }
        this.executeOn(this.executor,new CompleteDispatch(this,task));
    }

    //======== Helpers ==============================================//

    public static OnCompleteListener getHolder(CancellableListener listener){
        return listener.holder;
    }

    public static Object getLock(CancellableListener listener){
        return listener.lock;
    }

    public static void executeOn(Executor executor, Runnable command){
        executor.execute(command);
    }
}
