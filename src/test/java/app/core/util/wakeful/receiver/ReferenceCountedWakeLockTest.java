/*
 * Checks ReferenceCountedWakeLock against the platform wake lock that the shadow power manager
 * records when the lock is constructed. Counted acquires need as many releases, while uncounted
 * mode frees the lock on the first release. A timeout releases the lock by itself, and a work
 * source is set only when the app holds the stats permission.
 */
package app.core.util.wakeful.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.PowerManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ReferenceCountedWakeLockTest {

    @Test
    public void holdsUntilTheLastReleaseThenCountingOff() {
        Application app = RuntimeEnvironment.getApplication();
        ReferenceCountedWakeLock lock = new ReferenceCountedWakeLock(app, PowerManager.PARTIAL_WAKE_LOCK, "sync");
        // Construction creates the platform lock, so the latest shadowed lock is this one's.
        PowerManager.WakeLock platform = ShadowPowerManager.getLatestWakeLock();
        lock.acquire(0);
        lock.acquire(0);
        // Two acquires and one release leave a count of one, so the platform lock stays held.
        lock.release();
        assertTrue(platform.isHeld());
        lock.release();
        assertFalse(lock.isHeld());
        lock.setReferenceCounted(false);
        lock.acquire(0);
        lock.acquire(0);
        // With counting off, a single release frees the lock no matter how many acquires came
        // before it.
        lock.release();
        assertFalse(platform.isHeld());
    }

    @Test
    public void timeoutReleases() throws InterruptedException {
        ReferenceCountedWakeLock lock = new ReferenceCountedWakeLock(RuntimeEnvironment.getApplication(), PowerManager.PARTIAL_WAKE_LOCK, "t");
        // The timeout is 50 ms; the loop below waits up to 100 × 20 ms = 2 s for the release.
        lock.acquire(50);
        assertTrue(lock.isHeld());
        for (int i = 0; i < 100 && lock.isHeld(); i++) {
            Thread.sleep(20);
        }
        assertFalse(lock.isHeld());
    }

    @Test
    public void workSourceGoesToThePlatformLockWithPermission() {
        Application app = RuntimeEnvironment.getApplication();
        new ReferenceCountedWakeLock(app, PowerManager.PARTIAL_WAKE_LOCK, "w");
        // Without UPDATE_DEVICE_STATS the platform lock gets no work source.
        assertEquals(null, shadowOf(ShadowPowerManager.getLatestWakeLock()).getWorkSource());
        shadowOf(app).grantPermissions("android.permission.UPDATE_DEVICE_STATS");
        // With the permission granted, these null and empty arguments still produce a work source
        // naming the app's own package.
        new ReferenceCountedWakeLock(app, PowerManager.PARTIAL_WAKE_LOCK, "w", null, "");
        assertEquals(app.getPackageName(), shadowOf(ShadowPowerManager.getLatestWakeLock()).getWorkSource().getPackageName(0));
    }
}
