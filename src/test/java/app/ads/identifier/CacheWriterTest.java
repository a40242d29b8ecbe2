/*
 * Exercises CacheWriter on a database file. It saves entries with an expiry time, overwrites one
 * key, stores one entry that has already expired, and clears keys by prefix. It then loads
 * everything asynchronously through a callback and waits on the request's latch.
 */
package app.ads.identifier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheWriterTest {

    private static PendingRead.Entry entry(String key, String value) {
        return PendingRead.newResult(key, value.getBytes());
    }

    @Test
    public void savesClearsByPrefixAndReadsBackUnexpired() throws Exception {
        CacheWriter writer = new CacheWriter(RuntimeEnvironment.getApplication(), "cache.db");
        long later = System.currentTimeMillis() + 60_000;
        // Expiry is 60 seconds ahead, so these entries are still valid at load time.
        writer.save(Arrays.asList(entry("a.x", "1"), entry("a.y", "2"), entry("ab", "3"), entry("b", "4")), later);
        writer.save(Arrays.asList(entry("b", "5")), later); // replaces
        // Expiry is 1 ms in the past, so loadAll must not return this entry.
        writer.save(Arrays.asList(entry("old", "6")), System.currentTimeMillis() - 1);
        // The dot is part of the prefix, so a.x and a.y go while "ab" stays.
        writer.clear("a.");
        PendingRead request = new PendingRead();
        writer.loadAll(new PendingReadCallback(request));
        // Waits up to 5 seconds for the callback; true means it finished in time.
        assertEquals(true, PendingRead.getLatch(request).await(5, TimeUnit.SECONDS));
        // Only "ab" and "b" survive, in that order, and "b" holds the replacing value "5".
        assertEquals(2, request.results.size());
        assertEquals("ab", request.results.get(0).key);
        assertEquals("b", request.results.get(1).key);
        assertArrayEquals("5".getBytes(), request.results.get(1).serialized);
    }
}
