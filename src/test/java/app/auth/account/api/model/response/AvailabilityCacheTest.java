/*
 * Tests AvailabilityCache, which keeps the answers of an availability checker per minimum version
 * and skips calls it can already answer. A counter inside the checker lambda shows exactly when
 * the cache calls through.
 */
package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.auth.account.api.model.client.ServiceClientSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvailabilityCacheTest {

    /**
     * Builds a client whose only inputs are its enabled flag and its minimum version, the two
     * values resolve() reads.
     */
    private static ServiceClientSupport.VersionedClient client(boolean enabled, int minApkVersion) {
        return new ServiceClientSupport.VersionedClient() {
            @Override
            public boolean isEnabled() {
                return enabled;
            }

            @Override
            public int getMinApkVersion() {
                return minApkVersion;
            }
        };
    }

    @Test
    public void asksOncePerVersionUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        int[] asked = {0};
        // Versions above 100 are available, the rest need an update (code 2).
        AvailabilityCache cache = new AvailabilityCache((c, min) -> {
            // Counts real checker calls; the assertions on asked[0] separate cache hits from new
            // lookups.
            asked[0]++;
            return min > 100 ? 0 : 2;
        });
        assertEquals(2, cache.resolve(context, client(true, 50)));
        assertEquals(2, cache.resolve(context, client(true, 50)));
        assertEquals(1, asked[0]);
        // A disabled client yields 0 and the counter stays at 1, so disabled clients never reach
        // the checker.
        assertEquals(0, cache.resolve(context, client(false, 50)));
        assertEquals(1, asked[0]);
        // A higher version known to be available answers for a lower one without asking.
        assertEquals(0, cache.resolve(context, client(true, 200)));
        // The checker would also answer 0 for 150, so only the counter, still 2, proves this
        // answer came from the cached 200 entry.
        assertEquals(0, cache.resolve(context, client(true, 150)));
        assertEquals(2, asked[0]);
        cache.clear();
        // After clear() the version 50 answer is gone, so the checker is asked again and the
        // counter rises to 3.
        assertEquals(2, cache.resolve(context, client(true, 50)));
        assertEquals(3, asked[0]);
    }
}
