/*
 * Checks that a TaskProducer completes its task only once, by a result, an exception or a token's
 * cancellation, and that later attempts are refused. Each test builds a fresh producer and drives
 * it through setResult, the try setters or a captured cancel listener. It then reads the outcome
 * back through getTaskSource().
 */
package app.tasks.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskProducerTest {

    /** A cancellation token as a caller hands it in. */
    private static final class Token extends CancellationToken {
        /**
         * The producer's constructor must register its listener here, or the tests'
         * onCancel.onCanceled() calls throw NullPointerException.
         */
        OnTokenCanceledListener onCancel;

        @Override
        public CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
            onCancel = listener;
            return this;
        }

        @Override
        public boolean isCancellationRequested() {
            // Never reports a cancel as already requested, so the tests can cancel only by firing
            // the stored listener.
            return false;
        }
    }

    @Test
    public void completesOnceWithResultOrException() {
        TaskProducer<String> backend = new TaskProducer<>();
        backend.setResult("x");
        assertEquals("x", backend.getTaskSource().getResult());
        // After setResult the task is complete, so both try setters return false and "x" stays in
        // place.
        assertFalse(backend.trySetResult("y"));
        assertFalse(backend.trySetException(new IOException()));
        try {
            // The plain setter throws IllegalStateException on a completed task instead of
            // returning false; the catch then confirms the result is untouched.
            backend.setException(new IOException());
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("x", backend.getTaskSource().getResult());
        }

        TaskProducer<String> failing = new TaskProducer<>();
        IOException error = new IOException("e");
        assertTrue(failing.trySetException(error));
        assertSame(error, failing.getTaskSource().getException());
        try {
            failing.getTaskSource().getResult();
            fail();
        } catch (WrappedException e) {
            assertSame(error, e.getCause());
        }
    }

    @Test
    public void tokenCancelsTheTaskUnlessComplete() {
        Token token = new Token();
        TaskProducer<String> backend = new TaskProducer<>(token);
        // Firing the captured listener before any result cancels the task, so a later trySetResult
        // returns false and getResult throws CancellationException.
        token.onCancel.onCanceled();
        Task<String> task = backend.getTaskSource();
        assertTrue(task.isCanceled());
        assertFalse(backend.trySetResult("late"));
        try {
            task.getResult();
            fail();
        } catch (CancellationException expected) {
        }

        Token done = new Token();
        TaskProducer<String> finished = new TaskProducer<>(done);
        finished.setResult("kept");
        // A cancel that arrives after setResult changes nothing, and "kept" stays the result.
        done.onCancel.onCanceled();
        assertEquals("kept", finished.getTaskSource().getResult());
    }
}
