/*
 * Robolectric test that registers a fake companion service for a bind intent, gets the
 * AdvertisingIdPoller through getInstance, and checks the advertising id and limit-ad-tracking
 * flag before and after the poll thread receives the service's answer. A bounded loop pumps the
 * main looper until advertisingInfo is filled. The finally block shuts the poller down, joins its
 * thread and clears the static instance, so the next getInstance call makes a new poller.
 */
package app.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import companion.ads.AdvertisingIdServiceBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdPollerTest {

    @Test
    public void readsTheCompanionServiceOnItsThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdvertisingIdServiceBinder service = new AdvertisingIdServiceBinder();
        service.limitAdTracking = true;
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AdvertisingIdServiceBinder.ACTION).setPackage("app.companion"), AdvertisingIdServiceBinder.COMPONENT, service);
        AdvertisingIdPoller poller = AdvertisingIdPoller.getInstance(app);
        try {
            // The bind is answered on the main looper, which this thread has not run yet.
            assertNull(poller.getAdvertisingId());
            // With no info received yet, the test still expects tracking to count as limited.
            assertTrue(poller.isLimitAdTrackingEnabled());
            // Bounded wait of at most 500 rounds of idling the main looper and sleeping 10 ms,
            // about 5 seconds, ending as soon as advertisingInfo is set.
            for (int i = 0; i < 500 && poller.advertisingInfo == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // The id must now be the one the fake service returns.
            assertEquals(service.getId(), poller.getAdvertisingId());
            assertTrue(poller.isLimitAdTrackingEnabled());
        } finally {
            poller.shutdown();
            // The 5000 ms timeout keeps a hung thread from blocking the test; the isAlive check
            // below then proves it stopped.
            poller.pollThread.join(5000);
            AdvertisingIdPoller.instance = null;
        }
        assertFalse(poller.pollThread.isAlive());
        // Stopped: no wait, the cached info stays until it is an hour old.
        assertEquals(service.getId(), poller.getAdvertisingId());
    }
}
