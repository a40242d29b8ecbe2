/*
 * Builds LocationRequest objects through its Builder and checks the getters. An empty builder
 * yields the class's DEFAULT_ constants, and each setter's value comes back unchanged from the
 * built request. A setter that is never called, here the one for max wait, leaves its default even
 * when other setters are used.
 */
package app.location.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationRequestTest {

    @Test
    public void locationRequestKeepsDefaultsAndWhatWasSet() {
        // No setter is called, so every getter must give its default.
        LocationRequest defaults = new LocationRequest.Builder().build();
        assertEquals(LocationRequest.DEFAULT_UPDATE_INTERVAL_MILLIS, defaults.getUpdateIntervalMillis());
        assertEquals(LocationRequest.DEFAULT_PRIORITY, defaults.getPriority());
        assertEquals(LocationRequest.DEFAULT_NUM_UPDATES, defaults.getNumUpdates());
        assertEquals(LocationRequest.DEFAULT_PROVIDERS, defaults.getProviders());

        String[] gps = {"gps"};
        LocationRequest request = new LocationRequest.Builder().setProviders(gps).setPriority(100)
                .setUpdateIntervalMillis(1000).setLowPower(true).setSmallestDisplacement(5f)
                .setExpiryMillis(42).build();
        // assertEquals on arrays compares references, so this passes only if the request keeps the
        // very array object it was given.
        assertEquals(gps, request.getProviders());
        assertEquals(100, request.getPriority());
        assertEquals(1000, request.getUpdateIntervalMillis());
        assertEquals(true, request.isLowPower());
        // A delta of 0 makes this an exact float comparison.
        assertEquals(5f, request.getSmallestDisplacement(), 0f);
        assertEquals(42, request.getExpiryMillis());
        // Max wait was never set, so it keeps its default alongside the six values that were set.
        assertEquals(LocationRequest.DEFAULT_MAX_WAIT_MILLIS, request.getMaxWaitMillis());
    }
}
