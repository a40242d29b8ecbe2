/*
 * Checks that DirectBoot gives a device-protected context for an ordinary one and returns a
 * context that is already device-protected unchanged.
 */
package app.binder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectBootTest {

    @Test
    public void givesDeviceProtectedContextOnce() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(app.isDeviceProtectedStorage());
        Context protectedContext = DirectBoot.createDeviceProtectedContext(app);
        assertTrue(protectedContext.isDeviceProtectedStorage());
        // The same instance comes back, so asking twice does not wrap the context again.
        assertSame(protectedContext, DirectBoot.createDeviceProtectedContext(protectedContext));
    }
}
