/*
 * Drives TaskImpl through success, failure and cancellation, checking listeners and continuations
 * in each case. It also checks that a listener scoped to an activity is dropped once that activity
 * stops, while an unscoped one still fires. The tests idle the main looper before checking
 * anything a listener or continuation has recorded.
 */
package app.core.platform.services.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.tasks.continuation.SuccessContinuation;
import app.tasks.continuation.Continuation;
import app.tasks.continuation.WrappedException;
import support.fragment.core.HostActivity;

@RunWith(RobolectricTestRunner.class)
public class TaskImplTest {

    /**
     * Runs every task queued on the main looper so posted callbacks execute before the next
     * assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultFailureCancelAndContinuations() throws Exception {
        TaskImpl<String> task = new TaskImpl<>();
        List<String> seen = new ArrayList<>();
        task.addOnSuccessListener(seen::add);
        // These continuations are registered before the result is set, so they must fire when the
        // result arrives, not only when added to a finished task.
        Task<Integer> length = task.continueWith((Continuation<String, Integer>) t -> t.getResult().length());
        // The inner task is unwrapped, so chained resolves to "abc!" rather than to a task.
        Task<String> chained = task.continueWithTask((Continuation<String, app.tasks.continuation.Task<String>>) t -> {
            TaskImpl<String> inner = new TaskImpl<>();
            inner.setResult(t.getResult() + "!");
            return inner;
        });
        task.setResult("abc");
        // A task completes only once: a second setResult throws, and a late cancel returns false.
        assertThrows(IllegalStateException.class, () -> task.setResult("again"));
        assertFalse(task.trySetCanceled());
        idle();
        assertEquals(List.of("abc"), seen);
        assertEquals(3, (int) length.getResult());
        assertEquals("abc!", chained.getResult());

        TaskImpl<String> failed = new TaskImpl<>();
        IOException error = new IOException("x");
        // On failure the success continuation's lambda is skipped, and the returned task carries
        // the same exception instance.
        Task<String> after = failed.continueWith((SuccessContinuation<String, String>) r -> null);
        failed.setException(error);
        idle();
        // getResult with an exception type rethrows a matching failure directly, while plain
        // getResult wraps it in WrappedException with the original as its cause.
        assertThrows(IOException.class, () -> failed.getResult(IOException.class));
        assertSame(error, assertThrows(WrappedException.class, failed::getResult).getCause());
        assertSame(error, after.getException());

        TaskImpl<String> canceled = new TaskImpl<>();
        List<String> cancels = new ArrayList<>();
        canceled.addOnCanceledListener(() -> cancels.add("c"));
        assertTrue(canceled.trySetCanceled());
        idle();
        assertEquals(List.of("c"), cancels);
        // A canceled task makes getResult throw CancellationException.
        assertThrows(CancellationException.class, canceled::getResult);
    }

    @Test
    public void activityListenerDroppedWhenActivityStops() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        TaskImpl<String> task = new TaskImpl<>();
        List<String> scoped = new ArrayList<>();
        List<String> plain = new ArrayList<>();
        // This listener is tied to the activity; the idle lets any work posted while adding it
        // finish before the activity is stopped.
        task.addOnSuccessListener(controller.get(), scoped::add);
        task.addOnSuccessListener(plain::add);
        idle();
        controller.pause().stop();
        task.setResult("x");
        idle();
        // Stopping the activity removed the scoped listener, while the unscoped one still receives
        // "x".
        assertTrue(scoped.isEmpty());
        assertEquals(List.of("x"), plain);
    }
}
