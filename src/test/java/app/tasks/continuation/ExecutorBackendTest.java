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
public class ExecutorBackendTest {

    /** A cancellation token as a caller hands it in. */
    private static final class Token extends AbstractDataBuffer {
        PageTokens onCancel;

        @Override
        public AbstractDataBuffer continueWith(PageTokens pageTokens) {
            onCancel = pageTokens;
            return this;
        }

        @Override
        public boolean isCompleted() {
            return false;
        }
    }

    @Test
    public void completesOnceWithResultOrException() {
        ExecutorBackend<String> backend = new ExecutorBackend<>();
        backend.setResult("x");
        assertEquals("x", backend.getTaskSource().getResult());
        assertFalse(backend.trySetResult("y"));
        assertFalse(backend.trySetException(new IOException()));
        try {
            backend.setException(new IOException());
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("x", backend.getTaskSource().getResult());
        }

        ExecutorBackend<String> failing = new ExecutorBackend<>();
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
        ExecutorBackend<String> backend = new ExecutorBackend<>(token);
        token.onCancel.continueTask();
        Task<String> task = backend.getTaskSource();
        assertTrue(task.isCanceled());
        assertFalse(backend.trySetResult("late"));
        try {
            task.getResult();
            fail();
        } catch (CancellationException expected) {
        }

        Token done = new Token();
        ExecutorBackend<String> finished = new ExecutorBackend<>(done);
        finished.setResult("kept");
        done.onCancel.continueTask();
        assertEquals("kept", finished.getTaskSource().getResult());
    }
}
