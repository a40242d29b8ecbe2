/*
 * Static helpers build, combine and wait on Task objects backed by TaskCompletionSource. Results
 * are produced by completing a new source at once, by running a Callable on an Executor, or by
 * attaching one CountingListener to every task in a collection so a combined source completes
 * after all of them report. The blocking getters attach an AwaitListener, wait on its one-count
 * latch, and then read the outcome through getFromFuture. That method turns failure into
 * ExecutionException and cancellation into CancellationException. Checked exceptions raised while
 * waiting or reading are passed on undeclared through rethrow.
 */
package app.tasks.continuation;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

import app.annotation.KeepAnnotation;
import app.common.Checks;

public final class Futures {

  /**
   * One listener is registered for all three outcomes, so whichever way the task ends the same
   * object hears about it; CountingListener and AwaitListener rely on this to count every task and
   * to release their latch.
   */
  public static void addCallback(Task<?> task, OutcomeListener callback) {
    addSuccessListener(task, TaskExecutors.direct, callback);
    addFailureListener(task, TaskExecutors.direct, callback);
    addCanceledListener(task, TaskExecutors.direct, callback);
  }

  public static Task immediateFuture(Object obj) {
    return immediateValueFuture(obj);
  }

  /**
   * The completion source itself is returned as the Task, so the caller can complete it later
   * through the TaskCompletionSource type.
   */
  public static <TResult> Task<TResult> settableFuture() {
    TaskCompletionSource<TResult> source = new TaskCompletionSource<TResult>();
    return source;
  }

  public static void checkBlockingForGet() {
    Checks.checkBlockingAllowed();
  }

  public static Object checkExecutorNotNull(Object object, Object errorMessage) {
    return Checks.checkNotNull(object, errorMessage);
  }

  public static boolean isCancelled(Task task) {
    return task.isCanceled();
  }

  /**
   * The varargs array is wrapped as a list view and handed to the collection path, so a null
   * element fails there with NullPointerException.
   */
  public static Task<List<Task<?>>> allAsList(Task<?>... tasks) {
    return allAsListFromList(asListArray(tasks));
  }

  public static Task addSuccessListener(Task task, Executor taskExecutor, OnSuccessListener taskListener) {
    return task.addOnSuccessListener(taskExecutor, taskListener);
  }

  public static boolean hasNextItem(Iterator objectIterator) {
    return objectIterator.hasNext();
  }

  public static Task transformList(Task task, Continuation continuation) {
    return task.continueWith(continuation);
  }

  public static Object nextItem(Iterator objectIterator) {
    return objectIterator.next();
  }

  public static boolean isSuccessful(Task task) {
    return task.isSuccessful();
  }

  public static Task<List<Task<?>>> allAsListFromCollection(
      Collection<? extends Task<?>> tasks) {
    // ListTransform is applied to the void future built from the same collection, so null entries are
    // rejected there before ListTransform is attached.
    return transformAsync(voidFutureFromCollection(tasks),
        new ListTransform(tasks));
  }

  /**
   * The returned task is already failed with the given exception before anyone can attach a
   * listener.
   */
  public static <TResult> Task<TResult> failedFuture(@KeepAnnotation Exception exception) {
    TaskCompletionSource<TResult> source = new TaskCompletionSource<TResult>();
    setException(source, exception);
    return source;
  }

  public static Task addCanceledListener(Task task, Executor taskExecutor,
      OnCanceledListener canceledListener) {
    return task.addOnCanceledListener(taskExecutor, canceledListener);
  }

  public static List asListArray(Object[] objectArray) {
    return Arrays.asList(objectArray);
  }

  /**
   * The ExecutionException is thrown on unchanged, not wrapped, even though this method does not
   * declare it; a CancellationException from getFromFuture is unchecked and passes straight
   * through.
   */
  public static Object getUnchecked(Task task) {
    try {
      return getFromFuture(task);
    } catch (ExecutionException e) {
      throw rethrow(e);
    }
  }

  public static Task transformAsync(Task task, Continuation continuation) {
    return task.continueWithTask(continuation);
  }

  public static void setException(TaskCompletionSource taskCompletionSource, Exception exception) {
    taskCompletionSource.setException(exception);
  }

  public static Task addFailureListener(Task task, Executor taskExecutor, FailureListener failureListener) {
    return task.addOnFailureListener(taskExecutor, failureListener);
  }

  public static void setResult(TaskCompletionSource taskCompletionSource, Object object) {
    taskCompletionSource.setResult(object);
  }

  public static Iterator iteratorOf(Collection objectCollection) {
    return objectCollection.iterator();
  }

  public static void addBlockingCallback(Task task, OutcomeListener listener) {
    addCallback(task, listener);
  }

  public static Task submit(Executor taskExecutor, Callable callable) {
    return submitTask(taskExecutor, callable);
  }

  public static Object getDone(Task task) {
    return task.getResult();
  }

  public static Task listOfFutures(Collection objectCollection) {
    return allAsVoidList(objectCollection);
  }

  public static void addBlockingCallbackForGet(Task task,
      OutcomeListener listener) {
    addCallback(task, listener);
  }

  public static Iterator iteratorOfCollection(Collection objectCollection) {
    return objectCollection.iterator();
  }

  public static Task immediateResult(Object object) {
    return immediateValueFuture(object);
  }

  public static Object checkCallableNotNull(Object object, Object errorMessage) {
    return Checks.checkNotNull(object, errorMessage);
  }

  /**
   * Same read as getUnchecked, used on the path where getWithTimeout finds the task already
   * complete.
   */
  public static Object getDoneOrThrow(Task task) {
    try {
      return getFromFuture(task);
    } catch (ExecutionException e) {
      throw rethrow(e);
    }
  }

  /**
   * Runs the callable through TaskExecutors.mainThread rather than an executor chosen by the
   * caller.
   */
  public static <TResult> Task<TResult> submitCallable(@KeepAnnotation Callable<TResult> callable) {
    return submit(TaskExecutors.mainThread, callable);
  }

  public static Task allAsListFromList(Collection objectCollection) {
    return allAsListFromCollection(objectCollection);
  }

  public static Task allAsVoid(Collection objectCollection) {
    return allAsVoidList(objectCollection);
  }

  /**
   * The InterruptedException from waiting is thrown on as-is through rethrow, so an interrupted
   * caller leaves getBlocking with that exception.
   */
  public static void awaitUninterruptibly(AwaitListener waiter) {
    try {
      waiter.await();
    } catch (InterruptedException e) {
      throw rethrow(e);
    }
  }

  public static void checkBlockingForTimedGet() {
    Checks.checkBlockingAllowed();
  }

  public static boolean isDoneForTimedGet(Task task) {
    return task.isComplete();
  }

  public static Object checkTaskNotNull(Object object, Object errorMessage) {
    return Checks.checkNotNull(object, errorMessage);
  }

  public static boolean hasNext(Iterator objectIterator) {
    return objectIterator.hasNext();
  }

  /**
   * The source is completed before it is returned; null is accepted as the result, which allOf and
   * allAsVoidList use for their empty cases.
   */
  public static <TResult> Task<TResult> immediateValueFuture(TResult tResult) {
    TaskCompletionSource<TResult> source = new TaskCompletionSource<TResult>();
    setResult(source, tResult);
    return source;
  }

  public static Task allAsListOf(Collection objectCollection) {
    return allAsListCollection(objectCollection);
  }

  public static boolean isDoneForGet(Task task) {
    return task.isComplete();
  }

  public static void executeRunnable(Executor taskExecutor, Runnable taskRunnable) {
    taskExecutor.execute(taskRunnable);
  }

  /**
   * With no tasks there is nothing to wait for, so a task already completed with null is returned;
   * with tasks, for example two, both go to allAsVoid and the result completes after both report.
   */
  public static Task<Void> allOf(Task<?>... tasks) {
    if (tasks.length != 0) {
      return allAsVoid(asListArgs(tasks));
    }
    return immediateResult(null);
  }

  public static Task voidFutureFromCollection(Collection objectCollection) {
    return allAsVoidList(objectCollection);
  }

  public static boolean cancelSource(TaskCompletionSource taskCompletionSource) {
    return taskCompletionSource.trySetCanceled();
  }

  /**
   * Returns false when the timeout elapses before any outcome counts the latch down, which
   * getWithTimeout turns into TimeoutException.
   */
  public static boolean awaitWithTimeout(AwaitListener waiter, long timeout, TimeUnit unit) {
    try {
      return waiter.await(timeout, unit);
    } catch (InterruptedException e) {
      throw rethrow(e);
    }
  }

  /**
   * The tasks are combined through allAsListCollection, so the list is produced by
   * CollectionTransform once every task has reported.
   */
  public static <TResult> Task<List<TResult>> successfulAsList(Task<?>... tasks) {
    return allAsListOf(asListRaw(tasks));
  }

  public static boolean isEmptyCollection(Collection objectCollection) {
    return objectCollection.isEmpty();
  }

  /**
   * Precondition: the task must already be complete; both callers check isComplete or wait on a
   * latch first. Success is checked before cancellation, and any other outcome is treated as
   * failure and wrapped with getException(task) as its cause.
   */
  public static <TResult> TResult getFromFuture(Task<TResult> task)
      throws ExecutionException {
    if (!isSuccessful(task)) {
      if (!isCancelled(task)) {
        throw new ExecutionException(getException(task));
      }
      throw new CancellationException("Task is already canceled");
    }
    return (TResult) getDone(task);
  }

  public static Object nextItemRaw(Iterator objectIterator) {
    return objectIterator.next();
  }

  /**
   * Blocking is checked before the null checks, so the blocking check still runs on a null task or
   * unit.
   */
  public static <TResult> TResult getWithTimeout(@KeepAnnotation Task<TResult> task,
      long timeout, @KeepAnnotation TimeUnit unit)
      throws ExecutionException, InterruptedException, TimeoutException {
    checkBlockingForTimedGet();
    checkFutureNotNull(task, "Task must not be null");
    checkUnitNotNull(unit, "TimeUnit must not be null");
    // An already complete task is read at once without attaching a listener or waiting.
    if (!isDoneForTimedGet(task)) {
      AwaitListener waiter = new AwaitListener();
      addBlockingCallback(task, waiter);
      // A false return means the deadline passed before any outcome; the waiter stays registered
      // on the task, but nothing reads it afterwards.
      if (!awaitWithTimeout(waiter, timeout, unit)) {
        throw new TimeoutException("Timed out waiting for Task");
      }
      return (TResult) getDoneHelper(task);
    } else {
      return (TResult) getDoneOrThrow(task);
    }
  }

  public static int sizeOf(Collection objectCollection) {
    return objectCollection.size();
  }

  /**
   * Uses continueWith on the void future, so CollectionTransform returns a value directly, whereas
   * allAsListFromCollection chains with continueWithTask.
   */
  public static <TResult> Task<List<TResult>> allAsListCollection(
      Collection<? extends Task<?>> tasks) {
    return transformList(listOfFutures(tasks),
        new CollectionTransform(tasks));
  }

  public static Object checkUnitNotNull(Object object, Object errorMessage) {
    return Checks.checkNotNull(object, errorMessage);
  }

  /**
   * An empty collection yields a task already completed with null, since no listener would ever
   * fire to complete a source.
   */
  public static Task<Void> allAsVoidList(Collection<? extends Task<?>> tasks) {
    if (!isEmptyCollection(tasks)) {
      // Reject null entries before any listener is attached.
      Iterator<? extends Task<?>> iterator = iteratorOfCollection(tasks);
      // This first pass only validates, so a null entry throws before any task has a listener
      // attached and nothing is left half-wired.
      while (hasNext(iterator)) {
        Task<?> each = (Task) nextItemRaw(iterator);
        if (each == null) {
          throw new NullPointerException("null tasks are not accepted");
        }
      }
      TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
      // The total counts entries, not distinct tasks: a task listed twice gets two registrations
      // and must report twice, for example three entries with one repeated still need three
      // reports.
      CountingListener listener = new CountingListener(sizeOf(tasks), source);
      Iterator taskIterator = iteratorOf(tasks);
      while (hasNextItem(taskIterator)) {
        Task task = (Task) nextItem(taskIterator);
        // Registration happens after the source and counter exist, so a task that reports at once
        // is still counted.
        addAllCallback(task, listener);
      }
      return source;
    }
    return immediateFuture(null);
  }

  public static Object getDoneUnchecked(Task task) {
    try {
      return getFromFuture(task);
    } catch (ExecutionException e) {
      throw rethrow(e);
    }
  }

  /**
   * The same wait-then-read order as getWithTimeout, but with no deadline; the task is read
   * through getFromFuture only after the latch opens.
   */
  public static <TResult> TResult getBlocking(@KeepAnnotation Task<TResult> task)
      throws ExecutionException, InterruptedException {
    checkBlockingForGet();
    checkTaskNotNull(task, "Task must not be null");
    // A complete task skips the listener and latch entirely.
    if (!isDoneForGet(task)) {
      AwaitListener waiter = new AwaitListener();
      addBlockingCallbackForGet(task, waiter);
      awaitUninterruptibly(waiter);
      return (TResult) getDoneUnchecked(task);
    } else {
      return (TResult) getUnchecked(task);
    }
  }

  public static Object getDoneHelper(Task task) {
    try {
      return getFromFuture(task);
    } catch (ExecutionException e) {
      throw rethrow(e);
    }
  }

  public static void addAllCallback(Task task, OutcomeListener listener) {
    addCallback(task, listener);
  }

  /**
   * The source is returned at once; the executor decides when CallableRunner runs and
   * completes it. Null executor or callable fails before anything is scheduled.
   */
  public static <TResult> Task<TResult> submitTask(@KeepAnnotation Executor taskExecutor,
      @KeepAnnotation Callable<TResult> callable) {
    checkExecutorNotNull(taskExecutor, "Executor must not be null");
    checkCallableNotNull(callable, "Callback must not be null");
    TaskCompletionSource<TResult> source = new TaskCompletionSource<TResult>();
    executeRunnable(taskExecutor, new CallableRunner(source, callable));
    return source;
  }

  public static List asListRaw(Object[] objectArray) {
    return Arrays.asList(objectArray);
  }

  public static Object checkFutureNotNull(Object object, Object errorMessage) {
    return Checks.checkNotNull(object, errorMessage);
  }

  public static List asListArgs(Object[] objectArray) {
    return Arrays.asList(objectArray);
  }

  public static Exception getException(Task task) {
    return task.getException();
  }

  // Throws the given throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
    // RuntimeException return type lets callers write throw rethrow(e) so the compiler treats the
    // call site as ending there.
    throw (T) thrown;
  }

  /**
   * Aggregates outcomes from several tasks into one TaskCompletionSource; all counters and flags
   * change only under mLock, because tasks may report from different threads.
   */
  public static final class CountingListener implements OutcomeListener {
    /**
     * Single lock for all mutable fields; completeIfDone must run while it is held so the sum it
     * reads is consistent.
     */
    public final Object mLock = new Object();
    /**
     * Set once from the number of registrations; completion happens only when the three counters
     * add up to exactly this value.
     */
    public final int total;
    public final TaskCompletionSource<Void> source;
    @GuardedBy("mLock")
    public int successCount;
    @GuardedBy("mLock")
    public int failureCount;
    @GuardedBy("mLock")
    public int cancelCount;
    @GuardedBy("mLock")
    public Exception exception;
    @GuardedBy("mLock")
    public boolean canceled;

    public CountingListener(int total, TaskCompletionSource<Void> source) {
      this.total = total;
      this.source = source;
    }

    // Completes the combined source once every task has reported.
    @GuardedBy("mLock")
    private final void completeIfDone() {
      // Failure takes precedence over cancellation, and cancellation over success. Example: of
      // three tasks, one fails, one is canceled and one succeeds; after the third report 1+1+1
      // equals 3, exception is set, so the source fails with the message "1 out of 3 underlying
      // tasks failed".
      if (this.successCount + this.failureCount + this.cancelCount == this.total) {
        if (this.exception != null) {
          // 54 is only the starting capacity; StringBuilder grows if the counts make the message
          // longer.
          StringBuilder sb = new StringBuilder(54);
          appendCount(sb, this.failureCount);
          appendString(sb, " out of ");
          appendTotal(sb, this.total);
          appendMessage(sb, " underlying tasks failed");
          String message = toStringValue(sb);
          // The last recorded failure becomes the cause, so callers can reach one underlying
          // exception through getCause.
          setException(this.source, new ExecutionException(message, this.exception));
        } else if (this.canceled) {
          // trySetCanceled is used here, which returns false rather than failing if the source is
          // already complete.
          cancelSource(this.source);
        } else {
          setResult(this.source, null);
        }
      }
    }

    public static StringBuilder appendCount(StringBuilder sb, int count) {
      return sb.append(count);
    }

    @Override
    public final void onCanceled() {
      // The count, the flag and the completion check happen in one locked block, so two tasks
      // finishing together cannot both see an incomplete sum or both complete the source.
      synchronized (this.mLock) {
        this.cancelCount++;
        this.canceled = true;
        checkOnCanceled(this);
      }
    }

    public static StringBuilder appendString(StringBuilder sb, String string) {
      return sb.append(string);
    }

    @Override
    public final void onFailure(@KeepAnnotation Exception exc) {
      synchronized (this.mLock) {
        this.failureCount++;
        // Stored before the completion check so that this failure is the one attached if it is the
        // last report.
        this.exception = exc;
        checkOnFailure(this);
      }
    }

    public static StringBuilder appendTotal(StringBuilder sb, int size) {
      return sb.append(size);
    }

    @Override
    public final void onSuccess(Object result) {
      synchronized (this.mLock) {
        // Success records only a count; the task's result value is not kept.
        this.successCount++;
        checkOnSuccess(this);
      }
    }

    public static StringBuilder appendMessage(StringBuilder sb, String message) {
      return sb.append(message);
    }

    public static void setException(TaskCompletionSource taskCompletionSource, Exception exception) {
      taskCompletionSource.setException(exception);
    }

    public static String toStringValue(StringBuilder sb) {
      return sb.toString();
    }

    public static void setResult(TaskCompletionSource taskCompletionSource, Object object) {
      taskCompletionSource.setResult(object);
    }

    public static boolean cancelSource(TaskCompletionSource taskCompletionSource) {
      return taskCompletionSource.trySetCanceled();
    }

    public static void checkOnFailure(CountingListener listener) {
      listener.completeIfDone();
    }

    public static void checkOnSuccess(CountingListener listener) {
      listener.completeIfDone();
    }

    public static void checkOnCanceled(CountingListener listener) {
      listener.completeIfDone();
    }
  }

  public interface OutcomeListener extends OnCanceledListener,
      FailureListener, OnSuccessListener<Object> {
  }

  /**
   * Lets a waiting thread block until a single task reports any outcome; it does not record which
   * outcome happened, so the caller reads it from the task afterwards.
   */
  public static final class AwaitListener implements OutcomeListener {
    /**
     * A count of one means the first outcome releases every waiter; later countDown calls leave
     * the count at zero.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public final boolean await(long timeout, TimeUnit unit) throws InterruptedException {
      return awaitLatchTimeout(this.latch, timeout, unit);
    }

    /**
     * Returns false when the timeout elapses with the count still at one; an InterruptedException
     * is thrown on undeclared through rethrow.
     */
    public static boolean awaitLatchTimeout(CountDownLatch countDownLatch, long timeout, TimeUnit unit) {
      try {
        return countDownLatch.await(timeout, unit);
      } catch (InterruptedException e) {
        throw rethrow(e);
      }
    }

    public static void countDownOnFailure(CountDownLatch countDownLatch) {
      countDownLatch.countDown();
    }

    public final void await() throws InterruptedException {
      awaitLatch(this.latch);
    }

    public static void countDownOnSuccess(CountDownLatch countDownLatch) {
      countDownLatch.countDown();
    }

    /**
     * Waits with no time limit; an interrupt while waiting is passed on through rethrow.
     */
    public static void awaitLatch(CountDownLatch countDownLatch) {
      try {
        countDownLatch.await();
      } catch (InterruptedException e) {
        throw rethrow(e);
      }
    }

    public static void countDownOnCanceled(CountDownLatch countDownLatch) {
      countDownLatch.countDown();
    }

    @Override
    public final void onCanceled() {
      // Cancellation, failure and success all count the latch down the same way, so a waiter wakes
      // on any outcome.
      countDownOnCanceled(this.latch);
    }

    @Override
    public final void onFailure(@KeepAnnotation Exception exc) {
      countDownOnFailure(this.latch);
    }

    @Override
    public final void onSuccess(Object result) {
      countDownOnSuccess(this.latch);
    }
  }

}
