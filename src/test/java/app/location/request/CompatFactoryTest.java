/*
 * Checks that CompatFactory.createCompat picks its backend by Build.VERSION.SDK_INT. At the test's
 * own level it returns a CompatBackendImpl that reports status 1 after start and 0 after stop. At
 * level 19 it returns a backend whose start throws a NOT_SUPPORTED BackendException.
 */
package app.location.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompatFactoryTest {

    @Test
    public void compatBackendFollowsTheSdkLevel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CompatBackend backend = CompatFactory.createCompat(app, null);
        assertTrue(backend instanceof CompatBackendImpl);
        backend.start();
        assertEquals(1, backend.getStatus());
        backend.stop();
        assertEquals(0, backend.getStatus());
        // Saved so the finally block can restore it; SDK_INT is a static field, and a value left
        // changed would alter the level seen by later code.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            // The factory is called again after the change, because the backend made earlier was
            // chosen at the old level.
            CompatBackend legacy = CompatFactory.createCompat(app, null);
            BackendException e = assertThrows(BackendException.class, legacy::start);
            assertEquals(BackendException.ErrorKind.NOT_SUPPORTED, e.kind);
            // After the refused start, the legacy backend reports status -1 and no items.
            assertEquals(-1, legacy.getStatus());
            assertNull(legacy.getItems());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
