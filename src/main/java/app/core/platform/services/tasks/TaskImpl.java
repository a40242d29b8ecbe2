/*
 * Holds a task's single completion, which is a result, an error or a cancellation, and passes it
 * to listeners and continuations waiting in a shared ListenerQueue. Each add-listener or
 * continuation method first queues a wrapper and then calls notifyIfCompleted, which drains the
 * queue if the task has already finished, so a listener added late still gets the outcome. The
 * setters check and set the completion fields under the lock, then drain the queue after releasing
 * it. Activity overloads also register their wrapper with the TaskOnStopCallback attached to that
 * activity's lifecycle host, whose onStopped calls cancel on every wrapper still reachable. Most
 * static methods are one-call forwarders to an instance method, the queue, the callback or a
 * library check.
 */
package app.core.platform.services.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.tasks.continuation.CancellableListener;
import app.tasks.continuation.QueuedListener;
import app.tasks.continuation.SuccessContinuation;
import app.tasks.continuation.Continuation;
import app.tasks.continuation.CanceledOnlyListener;
import app.tasks.continuation.FailureListener;
import app.tasks.continuation.FilteredCompletionListener;
import app.tasks.continuation.OnSuccessListener;
import app.tasks.continuation.OnCompleteListener;
import app.tasks.continuation.ListenerQueue;
import app.tasks.continuation.OnCanceledListener;
import app.tasks.continuation.SuccessOnlyListener;
import app.tasks.continuation.TaskExecutors;
import app.tasks.continuation.WrappedException;

import javax.annotation.concurrent.GuardedBy;

/**
 * A task completes at most once: each of the five setters tests complete under the lock before
 * changing anything, so the first setter to get the lock decides the outcome.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Written once by setResult or trySetResult. It may legitimately be null, so callers must use
     * complete and error, not this field, to tell the states apart.
     */
    @GuardedBy("mLock")
    public TResult result;
    /**
     * A non-null value marks a failed completion. isSuccessful and both getResult overloads test
     * it against null, and it stays null for success and cancellation.
     */
    @GuardedBy("mLock")
    public Exception error;
    /**
     * The gate for every state change and for notifyIfCompleted. It is also true after
     * cancellation, so "complete" does not mean "succeeded".
     */
    @GuardedBy("mLock")
    public boolean complete;
    /**
     * Volatile so isCanceled and ensureNotCanceled can read it without the lock. It is only
     * written inside trySetCanceled, together with complete.
     */
    public volatile boolean canceled;
    /**
     * Guards result, error and complete. Readers take it too, so a value set on one thread is
     * visible when read on another.
     */
    public final Object lock = new Object();
    /**
     * One queue holds every kind of wrapper. It is drained after each completion and again after
     * each add made while the task is complete.
     */
    public final ListenerQueue<TResult> listeners = new ListenerQueue<>();

    /**
     * Runs after setResult has released the lock and passes this task to the queue's drain. The
     * other flushAfter helpers do the same for the other setters.
     */
    public static void flushAfterSetResult(ListenerQueue queue, Task task) {
        queue.drain(task);
    }

    /**
     * Stores the wrapper only weakly in the activity's callback, so the same wrapper stays
     * strongly held by the queue alone.
     */
    public static void registerActivityCanceledListener(TaskOnStopCallback callback, QueuedListener listener) {
        callback.register(listener);
    }

    /**
     * Used by the typed getResult after the completion check. A canceled task is complete, so this
     * is the check that rejects it.
     */
    public static void checkNotCanceledForTypedResult(TaskImpl task) {
        task.ensureNotCanceled();
    }

    public static Task callContinueWithTask(TaskImpl task, Executor executor, Continuation continuation) {
        return task.continueWithTask(executor, continuation);
    }

    public static void queueActivitySuccessListener(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    public static void notifyAfterFailureListener(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static void notifyAfterResultContinuation(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static void checkCompleteForTypedResult(TaskImpl task) {
        task.ensureComplete();
    }

    /**
     * Reads the volatile flag. It throws the unchecked CancellationException instead of returning
     * the stored result, which is null for a canceled task.
     */
    @GuardedBy("mLock")
    private final void ensureNotCanceled() {
        if (!canceled) {
            return;
        }
        throw new CancellationException("Task is already canceled.");
    }

    /**
     * Runs the null check on the exception passed to trySetException before the lock is taken or
     * any field changes.
     */
    public static Object requireNonNullForTrySet(Object reference, Object message) {
        return app.core.platform.services.common.internal.Checks.checkNotNull(reference, message);
    }

    public static Task callContinueWith(TaskImpl task, Executor executor, Continuation continuation) {
        return task.continueWith(executor, continuation);
    }

    public static TaskOnStopCallback stopCallbackForCompleteListener(Activity activity) {
        return TaskOnStopCallback.getInstance(activity);
    }

    /**
     * Releases the lock before draining, so listener wrappers are not run while the lock is held.
     * If the task is still incomplete nothing happens, and the wrapper waits for a setter's drain.
     */
    private final void notifyIfCompleted() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        // Every listener or continuation add ends here. A task that is already complete therefore
        // drains again, which delivers the new wrapper right away.
        flushCompleted(listeners, this);
    }

    public static void queueContinueWith(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    public static void queueFailureListener(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    public static TaskOnStopCallback stopCallbackForFailureListener(Activity activity) {
        return TaskOnStopCallback.getInstance(activity);
    }

    public static void queueResultContinuation(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    public static Task callAddOnSuccessListener(TaskImpl task, Executor executor, OnSuccessListener listener) {
        return task.addOnSuccessListener(executor, listener);
    }

    public static void notifyAfterCompleteListener(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static void flushAfterSetException(ListenerQueue queue, Task task) {
        queue.drain(task);
    }

    public static Task callResultContinuation(TaskImpl task, Executor executor, SuccessContinuation continuation) {
        return task.continueWith(executor, continuation);
    }

    public static void queueSuccessListener(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    public static Task callAddOnCanceledListener(TaskImpl task, Executor executor, OnCanceledListener listener) {
        return task.addOnCanceledListener(executor, listener);
    }

    public static void checkCompleteForResult(TaskImpl task) {
        task.ensureComplete();
    }

    public static void notifyAfterSuccessListener(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static void notifyAfterContinueWith(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static void notifyAfterActivitySuccessListener(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static Object requireNonNullForSet(Object reference, Object message) {
        return app.core.platform.services.common.internal.Checks.checkNotNull(reference, message);
    }

    public static void notifyAfterActivityFailureListener(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static void checkNotCompleteForSetResult(TaskImpl task) {
        task.ensureNotComplete();
    }

    public static void flushAfterTrySetException(ListenerQueue queue, Task task) {
        queue.drain(task);
    }

    public static void queueCompleteListener(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    /**
     * Both getResult overloads call this first. Reading an unfinished task fails here with "not
     * yet complete" before the cancel or error checks run.
     */
    @GuardedBy("mLock")
    private final void ensureComplete() {
        checkStateComplete(complete, "Task is not yet complete");
    }

    public static void flushCompleted(ListenerQueue queue, Task task) {
        queue.drain(task);
    }

    /**
     * The flag is negated, so the check passes only while the task is unfinished. setResult and
     * setException use it to fail on a second completion, where the try variants return false
     * instead.
     */
    @GuardedBy("mLock")
    private final void ensureNotComplete() {
        checkStateNotComplete(!complete, "Task is already complete");
    }

    public static void registerActivityCompleteListener(TaskOnStopCallback callback, QueuedListener listener) {
        callback.register(listener);
    }

    public static void registerActivitySuccessListener(TaskOnStopCallback callback, QueuedListener listener) {
        callback.register(listener);
    }

    /**
     * Both checkState forwarders call Checks.checkState in the same way and differ only in the
     * message their callers pass.
     */
    public static void checkStateNotComplete(boolean expression, Object message) {
        app.core.platform.services.common.internal.Checks.checkState(expression, message);
    }

    public static void checkStateComplete(boolean expression, Object message) {
        app.core.platform.services.common.internal.Checks.checkState(expression, message);
    }

    public static Task callAddOnFailureListener(TaskImpl task, Executor executor, FailureListener listener) {
        return task.addOnFailureListener(executor, listener);
    }

    public static void checkNotCanceledForResult(TaskImpl task) {
        task.ensureNotCanceled();
    }

    public static void registerActivityFailureListener(TaskOnStopCallback callback, QueuedListener listener) {
        callback.register(listener);
    }

    public static void queueCanceledListener(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    public static void queueActivityFailureListener(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    /**
     * Used only by the typed getResult, to rethrow the stored error as the exact class the caller
     * asked for.
     */
    public static Object castTo(Class type, Object value) {
        return type.cast(value);
    }

    public static TaskOnStopCallback stopCallbackForSuccessListener(Activity activity) {
        return TaskOnStopCallback.getInstance(activity);
    }

    public static void flushAfterTrySetResult(ListenerQueue queue, Task task) {
        queue.drain(task);
    }

    public static void flushAfterCancel(ListenerQueue queue, Task task) {
        queue.drain(task);
    }

    /**
     * Tests the stored error against the caller's requested type. A null error gives false, so a
     * successful task never takes the rethrow branch.
     */
    public static boolean isInstanceOf(Class type, Object value) {
        return type.isInstance(value);
    }

    public static void notifyAfterContinueWithTask(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static void notifyAfterActivityCompleteListener(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static void notifyAfterActivityCanceledListener(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static Task callAddOnCompleteListener(TaskImpl task, Executor executor, OnCompleteListener listener) {
        return task.addOnCompleteListener(executor, listener);
    }

    public static void queueActivityCanceledListener(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    public static void queueContinueWithTask(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    public static void notifyAfterCanceledListener(TaskImpl task) {
        task.notifyIfCompleted();
    }

    public static TaskOnStopCallback stopCallbackForCanceledListener(Activity activity) {
        return TaskOnStopCallback.getInstance(activity);
    }

    public static void queueActivityCompleteListener(ListenerQueue queue, QueuedListener listener) {
        queue.addListener(listener);
    }

    public static void checkNotCompleteForSetException(TaskImpl task) {
        task.ensureNotComplete();
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final <TContinuationResult> Task<TContinuationResult> continueWith(@meta.annotation.KeepAnnotation Executor executor,
            @meta.annotation.KeepAnnotation Continuation<TResult, TContinuationResult> continuation) {
        // The caller gets the new task back at once. The wrapper is given that same task and the
        // continuation's executor, and it waits in this task's queue.
        TaskImpl continuationTask = new TaskImpl<>();
        queueContinueWith(listeners, new ContinueWithWrapper<>(executor, continuation, continuationTask));
        // If this task is already complete, this call drains the queue immediately instead of
        // waiting for a setter.
        notifyAfterContinueWith(this);
        return continuationTask;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnCompleteListener(@meta.annotation.KeepAnnotation OnCompleteListener<TResult> listener) {
        // With no executor given, the listener is wrapped for the main-thread executor. The same
        // holds for every overload that takes no executor.
        return callAddOnCompleteListener(this, TaskExecutors.mainThread, listener);
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnSuccessListener(@meta.annotation.KeepAnnotation OnSuccessListener<? super TResult> listener) {
        return callAddOnSuccessListener(this, TaskExecutors.mainThread, listener);
    }

    @Override
    @javax.annotation.Nullable
    public final Exception getException() {
        Exception e;
        // The lock makes an error written on another thread visible here. The value is null while
        // the task is incomplete, after success and after cancellation.
        synchronized (lock) {
            e = error;
        }
        return e;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnSuccessListener(@meta.annotation.KeepAnnotation Activity activity,
            @meta.annotation.KeepAnnotation OnSuccessListener<? super TResult> listener) {
        // The wrapper is put in the task's queue and is also registered weakly with the activity's
        // stop callback, so that callback can cancel it when the activity stops.
        SuccessOnlyListener wrapper = new SuccessOnlyListener<>(TaskExecutors.mainThread, listener);
        queueActivitySuccessListener(listeners, wrapper);
        registerActivitySuccessListener(stopCallbackForSuccessListener(activity), wrapper);
        notifyAfterActivitySuccessListener(this);
        return this;
    }

    /**
     * Returns false and changes nothing if any outcome is already set. For example, calling it
     * after setResult("a") leaves the result "a" and isCanceled false.
     */
    public final boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        // The drain runs outside the lock, the same as in the other setters.
        flushAfterCancel(listeners, this);
        return true;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnCompleteListener(@meta.annotation.KeepAnnotation Executor executor,
            @meta.annotation.KeepAnnotation OnCompleteListener<TResult> listener) {
        // Complete listeners are wrapped in CancellableListener, which is the same type the
        // activity overload registers for cancellation.
        queueCompleteListener(listeners, new CancellableListener<>(executor, listener));
        notifyAfterCompleteListener(this);
        return this;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final <TContinuationResult> Task<TContinuationResult> continueWith(@meta.annotation.KeepAnnotation SuccessContinuation<TResult, TContinuationResult> continuation) {
        return callResultContinuation(this, TaskExecutors.mainThread, continuation);
    }

    @Override
    public final boolean isCanceled() {
        // Lock-free read of the volatile flag. It can be true only after trySetCanceled has passed
        // its check of complete.
        return canceled;
    }

    /**
     * A null value is accepted. setResult-style completion with null still counts as success, so
     * isSuccessful returns true and getResult returns null.
     */
    public final boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        // Only the call that actually completed the task reaches the drain. A call that returned
        // false early does not notify anyone.
        flushAfterTrySetResult(listeners, this);
        return true;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (lock) {
            // Returns true for all three outcomes, including cancellation.
            z = complete;
        }
        return z;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnCanceledListener(@meta.annotation.KeepAnnotation Executor executor,
            @meta.annotation.KeepAnnotation OnCanceledListener listener) {
        // Canceled listeners go into the same queue as every other wrapper, through
        // CanceledOnlyListener.
        queueCanceledListener(listeners, new CanceledOnlyListener<>(executor, listener));
        notifyAfterCanceledListener(this);
        return this;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(@meta.annotation.KeepAnnotation Executor executor,
            @meta.annotation.KeepAnnotation Continuation<TResult, app.tasks.continuation.Task<TContinuationResult>> continuation) {
        // Like continueWith, except the continuation yields a Task. The wrapper gets the new task
        // to complete from that inner task's outcome.
        TaskImpl continuationTask = new TaskImpl<>();
        queueContinueWithTask(listeners, new ContinueWithTaskWrapper<>(executor, continuation, continuationTask));
        notifyAfterContinueWithTask(this);
        return continuationTask;
    }

    public final void setException(@meta.annotation.KeepAnnotation Exception e) {
        // The null check runs before the lock, so a null argument leaves the task unchanged.
        requireNonNullForSet(e, "Exception must not be null");
        synchronized (lock) {
            // Runs under the lock before the fields change, so a second completion throws and does
            // not overwrite the first outcome.
            checkNotCompleteForSetException(this);
            complete = true;
            error = e;
        }
        flushAfterSetException(listeners, this);
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnFailureListener(@meta.annotation.KeepAnnotation Activity activity,
            @meta.annotation.KeepAnnotation FailureListener listener) {
        // Failure listeners are wrapped in FilteredCompletionListener for both the executor and
        // the activity overloads.
        FilteredCompletionListener wrapper = new FilteredCompletionListener<>(TaskExecutors.mainThread, listener);
        queueActivityFailureListener(listeners, wrapper);
        registerActivityFailureListener(stopCallbackForFailureListener(activity), wrapper);
        notifyAfterActivityFailureListener(this);
        return this;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnFailureListener(@meta.annotation.KeepAnnotation Executor executor,
            @meta.annotation.KeepAnnotation FailureListener listener) {
        queueFailureListener(listeners, new FilteredCompletionListener<>(executor, listener));
        notifyAfterFailureListener(this);
        return this;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final <TContinuationResult> Task<TContinuationResult> continueWith(@meta.annotation.KeepAnnotation Continuation<TResult, TContinuationResult> continuation) {
        return callContinueWith(this, TaskExecutors.mainThread, continuation);
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor,
            SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskImpl continuationTask = new TaskImpl<>();
        // Success continuations use ResultContinuationWrapper, which is the only difference from
        // the Continuation overload of continueWith.
        queueResultContinuation(listeners, new ResultContinuationWrapper<>(executor, continuation, continuationTask));
        notifyAfterResultContinuation(this);
        return continuationTask;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(@meta.annotation.KeepAnnotation Continuation<TResult, app.tasks.continuation.Task<TContinuationResult>> continuation) {
        return callContinueWithTask(this, TaskExecutors.mainThread, continuation);
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnCanceledListener(@meta.annotation.KeepAnnotation OnCanceledListener listener) {
        return callAddOnCanceledListener(this, TaskExecutors.mainThread, listener);
    }

    @Override
    public final <X extends Throwable> TResult getResult(@meta.annotation.KeepAnnotation Class<X> type)
            throws X {
        Object o;
        synchronized (lock) {
            // The order is significant. An unfinished task fails the first check, and a canceled
            // task is complete, so it passes the first check and fails the second with
            // CancellationException.
            checkCompleteForTypedResult(this);
            checkNotCanceledForTypedResult(this);
            // Class.isInstance returns false for null, so a successful task skips both error
            // branches and returns its result. An error of the requested type is rethrown
            // unwrapped, so the caller can catch it as that type. Any other error is wrapped in
            // WrappedException.
            if (isInstanceOf(type, error)) {
                throw (X) (Throwable) castTo(type, error);
            }
            if (error != null) {
                throw new WrappedException(error);
            }
            o = result;
        }
        // Unchecked cast back to TResult. The value was stored from a TResult parameter.
        return (TResult) o;
    }

    public final boolean trySetException(@meta.annotation.KeepAnnotation Exception e) {
        // Same contract as setException, except a task that is already complete returns false
        // instead of throwing.
        requireNonNullForTrySet(e, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            // For example, after trySetException(e) succeeds, getException returns e, isSuccessful
            // is false, and a second try call returns false.
            error = e;
        }
        flushAfterTrySetException(listeners, this);
        return true;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnSuccessListener(@meta.annotation.KeepAnnotation Executor executor,
            @meta.annotation.KeepAnnotation OnSuccessListener<? super TResult> listener) {
        // The activity overload of addOnSuccessListener uses this same wrapper type but adds
        // stop-callback registration.
        queueSuccessListener(listeners, new SuccessOnlyListener<>(executor, listener));
        notifyAfterSuccessListener(this);
        return this;
    }

    /**
     * This runs the same checks as the typed overload, except that every error is wrapped in
     * WrappedException.
     */
    @Override
    public final TResult getResult() {
        Object o;
        synchronized (lock) {
            // Fails first for an unfinished task, then for a canceled one, before any error is
            // examined.
            checkCompleteForResult(this);
            checkNotCanceledForResult(this);
            if (error != null) {
                throw new WrappedException(error);
            }
            o = result;
        }
        return (TResult) o;
    }

    public final void setResult(TResult value) {
        synchronized (lock) {
            // A second call throws before result is touched, so the first outcome survives.
            checkNotCompleteForSetResult(this);
            complete = true;
            result = value;
        }
        // Runs after the lock is released so queued wrappers see complete as true.
        flushAfterSetResult(listeners, this);
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnFailureListener(@meta.annotation.KeepAnnotation FailureListener listener) {
        return callAddOnFailureListener(this, TaskExecutors.mainThread, listener);
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnCanceledListener(@meta.annotation.KeepAnnotation Activity activity,
            @meta.annotation.KeepAnnotation OnCanceledListener listener) {
        CanceledOnlyListener wrapper = new CanceledOnlyListener<>(TaskExecutors.mainThread, listener);
        queueActivityCanceledListener(listeners, wrapper);
        // The callback holds only a weak reference, so registering here does not keep the wrapper
        // alive beyond the queue's hold on it.
        registerActivityCanceledListener(stopCallbackForCanceledListener(activity), wrapper);
        notifyAfterActivityCanceledListener(this);
        return this;
    }

    @Override
    @meta.annotation.KeepAnnotation
    public final Task<TResult> addOnCompleteListener(@meta.annotation.KeepAnnotation Activity activity,
            @meta.annotation.KeepAnnotation OnCompleteListener<TResult> listener) {
        CancellableListener wrapper = new CancellableListener<>(TaskExecutors.mainThread, listener);
        queueActivityCompleteListener(listeners, wrapper);
        // The callback is found or created through getInstance, so every activity-scoped add on
        // the same activity shares one instance.
        registerActivityCompleteListener(stopCallbackForCompleteListener(activity), wrapper);
        notifyAfterActivityCompleteListener(this);
        return this;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (lock) {
            // For example, after setException, error is non-null so this is false; after
            // trySetCanceled, canceled is true so this is false; after setResult(null), this is
            // true.
            z = complete && !canceled
                    && error == null;
        }
        return z;
    }

    /** Cancels the activity-scoped listeners registered with it when the activity stops. */
    public static class TaskOnStopCallback extends LifecycleCallback {
        /**
         * Weak references keep this lifecycle-bound object from holding wrappers reachable. A
         * collected entry reads as null and is skipped in onStopped. The list is locked on itself.
         */
        public final List<WeakReference<QueuedListener<?>>> references = new ArrayList<>();

        public TaskOnStopCallback(app.core.platform.services.common.api.internal.LifecycleHost host) {
            super(host);
            // Attaches itself under the same tag that getInstance searches for, so later lookups
            // for this host find this instance and do not create another.
            attachCallback(mLifecycleFragment, "TaskOnStopCallback", this);
        }

        public static Object dereference(WeakReference reference) {
            return reference.get();
        }

        public static LifecycleCallback findCallback(app.core.platform.services.common.api.internal.LifecycleHost host,
                String tag, Class type) {
            return host.getCallback(tag, type);
        }

        public static void clearList(List list) {
            list.clear();
        }

        public static void cancelListener(QueuedListener listener) {
            listener.cancel();
        }

        /**
         * Uses LifecycleCallback.getFragment to get the host that belongs to the activity.
         */
        public static app.core.platform.services.common.api.internal.LifecycleHost hostFor(Activity activity) {
            return LifecycleCallback.getFragment(activity);
        }

        public static void attachCallback(app.core.platform.services.common.api.internal.LifecycleHost host,
                String tag, LifecycleCallback callback) {
            host.addCallback(tag, callback);
        }

        public static boolean addToList(List list, Object o) {
            return list.add(o);
        }

        public static Iterator iteratorOf(List list) {
            return list.iterator();
        }

        public static boolean hasMore(Iterator iterator) {
            return iterator.hasNext();
        }

        /**
         * Looks up an existing callback by tag and class and constructs one only if none is found.
         * The constructor performs the attach.
         */
        public static TaskOnStopCallback getInstance(Activity activity) {
            app.core.platform.services.common.api.internal.LifecycleHost host = hostFor(activity);
            TaskOnStopCallback callback = (TaskOnStopCallback) findCallback(host,
                    "TaskOnStopCallback", TaskOnStopCallback.class);
            return callback == null ? new TaskOnStopCallback(host) : callback;
        }

        public static Object nextOf(Iterator iterator) {
            return iterator.next();
        }

        public final <T> void register(QueuedListener<T> listener) {
            // Locking the list serializes registrations from any thread with onStopped, which runs
            // on the UI thread.
            synchronized (references) {
                addToList(references, new WeakReference<>(listener));
            }
        }

        @Override
        @androidx.annotation.UiThread
        public void onStopped() {
            // Calls cancel on every wrapper that is still reachable, under the same lock register
            // uses.
            synchronized (references) {
                Iterator iterator = iteratorOf(references);
                while (hasMore(iterator)) {
                    QueuedListener listener = (QueuedListener) dereference((WeakReference) nextOf(iterator));
                    if (listener != null) {
                        cancelListener(listener);
                    }
                }
                // After a stop the list is empty. Wrappers registered later start a new list and
                // are canceled only at the next stop.
                clearList(references);
            }
        }
    }
}
