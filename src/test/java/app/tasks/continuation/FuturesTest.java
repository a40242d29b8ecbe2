/*
 * Exercises the Task utilities in Futures: submitting work to executors, outcome-specific
 * listeners, continuations, combining several tasks and blocking waits. Work on
 * TaskExecutors.mainThread settles only when the test idles Robolectric's main looper, so each
 * test sets up its tasks and listeners first and idles before reading results. Blocking waits run
 * on a pool thread, because getBlocking on the test's own thread throws instead of waiting.
 */
package app.tasks.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FuturesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a task already canceled through its completion source.
     */
    private static Task<String> canceled() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.trySetCanceled();
        return source;
    }

    @Test
    public void listenersRunOnTheirExecutorForTheirOutcomeOnly() {
        List<String> calls = new ArrayList<>();
        // Work submitted to the main-thread executor has not run yet, so the task stays incomplete
        // until idle.
        Task<Integer> ok = Futures.submitTask(TaskExecutors.mainThread, () -> 42);
        ok.addOnSuccessListener(TaskExecutors.mainThread, r -> calls.add("ok " + r));
        ok.addOnFailureListener(TaskExecutors.mainThread, e -> calls.add("fail"));
        assertFalse(ok.isComplete());
        idle();
        // direct runs work on the spot, so this task has already failed and each listener added
        // with direct runs as it is added.
        Task<Integer> bad = Futures.submitTask(TaskExecutors.direct, () -> { throw new IOException("io"); });
        bad.addOnFailureListener(TaskExecutors.direct, e -> calls.add("fail " + e.getMessage()));
        bad.addOnSuccessListener(TaskExecutors.direct, r -> calls.add("ok"));
        // With no executor given, this listener runs later: its entry lands after "canceled" and
        // appears only after idle.
        bad.addCompletionListener(t -> calls.add("complete " + t.isSuccessful()));
        canceled().addOnCanceledListener(TaskExecutors.direct, () -> calls.add("canceled"));
        idle();
        // Each outcome triggered only its matching listener: no "fail" for the success and no "ok"
        // for the failure.
        assertEquals(Arrays.asList("ok 42", "fail io", "canceled", "complete false"), calls);
    }

    @Test
    public void continuationsChainOutcomes() {
        Task<Integer> base = Futures.immediateValueFuture(2);
        // continueWith wraps the function's return value in the new task: 2 becomes 4.
        Task<Integer> doubled = base.continueWith(t -> t.getResult() * 2);
        Task<String> chained = doubled.continueWithTask(t -> Futures.immediateValueFuture("v" + t.getResult()));
        Task<String> onSuccess = chained.onSuccessTask(s -> Futures.immediateValueFuture(s + "!"));
        // continueWith also runs on failure, but getResult then throws, so the new task fails with
        // the exception whose message is "x".
        Task<String> failed = Futures.<String>failedFuture(new IOException("x"))
                .continueWith(t -> t.getResult() + "never");
        // onSuccessTask skips its function when the source failed and passes the failure on.
        Task<String> skipped = Futures.<String>failedFuture(new IOException("y"))
                .onSuccessTask(s -> Futures.immediateValueFuture("never"));
        // A failed inner task fails the outer one with the inner message "w".
        Task<String> innerFail = chained.onSuccessTask(s -> Futures.<String>failedFuture(new IOException("w")));
        // The continuation's task ends canceled, not successful with "never".
        Task<String> afterCancel = canceled().continueWith(t -> "never");
        // A continuation that returns null instead of a task fails with NullPointerException.
        Task<String> nullTask = base.continueWithTask(t -> null);
        idle();
        assertEquals(4, (int) doubled.getResult());
        assertEquals("v4!", onSuccess.getResult());
        assertEquals("x", failed.getException().getMessage());
        assertEquals("y", skipped.getException().getMessage());
        assertEquals("w", innerFail.getException().getMessage());
        assertTrue(afterCancel.isCanceled());
        assertTrue(nullTask.getException() instanceof NullPointerException);
    }

    @Test
    public void combinersReportEveryTask() {
        Task<String> a = Futures.immediateValueFuture("a");
        Task<String> b = Futures.failedFuture(new IOException("b"));
        // successfulAsList keeps one slot per task, with null where a task failed.
        Task<List<String>> some = Futures.successfulAsList(a, b);
        // allAsList yields the tasks themselves, duplicates included.
        Task<List<Task<?>>> all = Futures.allAsList(a, a);
        // Of three tasks one failed and one was canceled; only the failure is counted in the
        // message, and failure wins over cancellation here, while a cancellation with no failure
        // gives a canceled task.
        Task<Void> failedAll = Futures.allOf(a, b, canceled());
        Task<Void> canceledAll = Futures.allOf(a, canceled());
        idle();
        assertEquals(Arrays.asList("a", null), some.getResult());
        assertEquals(Arrays.asList(a, a), all.getResult());
        assertEquals("1 out of 3 underlying tasks failed", failedAll.getException().getMessage());
        assertTrue(canceledAll.isCanceled());
        // allOf with no tasks is already successful.
        assertTrue(Futures.allOf().isSuccessful());
    }

    @Test
    public void blockingGetWaitsThrowsAndTimesOut() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        Task<Integer> never = Futures.settableFuture();
        TaskCompletionSource<Integer> late = new TaskCompletionSource<>();
        // The wait begins on the pool thread about 50 ms before the exception is set, so
        // completion has to wake it.
        Future<Integer> waiting = pool.submit(() -> Futures.getWithTimeout(late, 5, TimeUnit.SECONDS));
        Thread.sleep(50);
        late.setException(new IOException("z"));
        try {
            waiting.get();
            fail();
        } catch (ExecutionException e) {
            // Two layers: the pool's ExecutionException wraps the exception getWithTimeout threw,
            // which in turn wraps the IOException.
            assertEquals("z", e.getCause().getCause().getMessage());
        }
        // A task that never completes makes getWithTimeout throw TimeoutException after 50 ms.
        assertTrue(catchOnPool(pool, () -> Futures.getWithTimeout(never, 50, TimeUnit.MILLISECONDS)) instanceof TimeoutException);
        Task<Integer> slow = Futures.submitTask(pool, () -> { Thread.sleep(100); return 7; });
        assertEquals(7, (int) pool.submit(() -> Futures.getBlocking(slow)).get());
        try {
            // Called on the test's main thread, getBlocking throws IllegalStateException instead
            // of waiting, and the task stays incomplete.
            Futures.getBlocking(never);
            fail();
        } catch (IllegalStateException expected) {
            assertFalse(never.isComplete());
        }
        pool.shutdown();
    }

    /**
     * Returns the exception the call threw on the pool, or null if it finished normally.
     */
    private static Throwable catchOnPool(ExecutorService pool, java.util.concurrent.Callable<?> call) throws Exception {
        try {
            pool.submit(call).get();
        } catch (ExecutionException e) {
            return e.getCause();
        }
        return null;
    }
}
