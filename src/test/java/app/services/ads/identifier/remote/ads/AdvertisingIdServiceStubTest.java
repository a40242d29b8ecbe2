/*
 * Checks that AdvertisingIdServiceStub.asInterface wraps a service binder in a proxy whose calls
 * return the service's current answers, and that a null binder gives null.
 */
package app.services.ads.identifier.remote.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import companion.ads.AdvertisingIdServiceBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceStubTest {

    @Test
    public void proxyReadsTheServiceAnswers() throws Exception {
        AdvertisingIdServiceBinder service = new AdvertisingIdServiceBinder();
        AdvertisingIdService adId = AdvertisingIdServiceStub.asInterface(service);
        // Even for this in-process binder the result is the proxy type, so the calls below go
        // through it.
        assertTrue(adId instanceof AdvertisingIdServiceProxy);

        String id = adId.getIdentifier();
        assertEquals(service.getId(), id);
        service.resetId();
        // After a reset the next read returns a different id, so the proxy does not cache the
        // first one.
        assertNotEquals(id, adId.getIdentifier());

        assertFalse(adId.isLimitAdTrackingEnabled(false));
        assertFalse(adId.isOptedOut());
        service.limitAdTracking = true;
        service.optedOut = true;
        // Flags changed on the service appear in the very next answers.
        assertTrue(adId.isLimitAdTrackingEnabled(true));
        assertTrue(adId.isOptedOut());
    }

    @Test
    public void nullBinderGivesNull() {
        assertNull(AdvertisingIdServiceStub.asInterface(null));
    }
}
