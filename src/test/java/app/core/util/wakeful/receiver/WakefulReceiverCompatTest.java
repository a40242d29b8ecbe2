/*
 * Checks that startWakefulService takes a wake lock tied to the intent, and that onReceive
 * releases it only for such an intent.
 */
package app.core.util.wakeful.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.PowerManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakefulReceiverCompatTest {

    @Test
    public void releasesTheLockOfAWakefulIntentOnly() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("work").setComponent(new ComponentName(app, "app.Worker"));
        // Starting the service acquires a lock, which becomes the latest shadowed one; the same
        // intent is what later lets onReceive find it.
        WakefulReceiverCompat.startWakefulService(app, intent);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // For the intent that started the service, onReceive returns true and releases the lock.
        assertTrue(WakefulReceiverCompat.onReceive(app, intent));
        assertFalse(lock.isHeld());
        assertFalse(WakefulReceiverCompat.onReceive(app, new Intent("plain")));
        // An intent that never started wakeful work, or null, returns false rather than throwing.
        assertFalse(WakefulReceiverCompat.onReceive(app, null));
    }
}
