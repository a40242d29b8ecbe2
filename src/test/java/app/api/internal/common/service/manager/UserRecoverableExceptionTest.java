/*
 * Checks that RepairableException hands out a copy of its intent and keeps its type and message.
 * Also checks that DeferredCheckResult builds its message only when getMessage is called, shown by
 * a Session whose toString counts its calls.
 */
package app.api.internal.common.service.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserRecoverableExceptionTest {

    @Test
    public void recoverableErrorHandsOutACopyOfItsIntent() {
        Intent intent = new Intent("fix.it");
        RepairableException error = new RepairableException(2, "needs update", intent);
        Intent copy = error.getIntent();
        // A fresh copy means callers cannot change the stored intent through the one they receive.
        assertNotSame(intent, copy);
        assertEquals("fix.it", copy.getAction());
        assertEquals(2, error.getType());
        assertEquals("needs update", error.getMessage());
    }

    @Test
    public void checkMessageIsComputedWhenAsked() {
        int[] calls = {0};
        CheckMessageCallable check = new CheckMessageCallable(false, "pkg", new Session() {
            @Override
            public String toString() {
                calls[0]++;
                return "s1";
            }
        });
        DeferredCheckResult result = new DeferredCheckResult(check);
        // Building the result has not yet called the session's toString.
        assertEquals(0, calls[0]);
        // The message reads as package, "not allowed in", then the session text.
        assertEquals("pkg not allowed in s1", result.getMessage());
    }
}
