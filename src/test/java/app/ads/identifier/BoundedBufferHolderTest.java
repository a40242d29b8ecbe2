/*
 * Checks that the cache from BoundedBufferHolder.createBuffer evicts the least recently used entry
 * once the summed sizes pass 1,048,576.
 */
package app.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoundedBufferHolderTest {

    /**
     * Sized is implemented by a lambda that always reports the fixed size n.
     */
    private static Sized sized(int n) {
        return () -> n;
    }

    @Test
    public void evictsLeastRecentlyUsedPastOneMebibyte() {
        Cache cache = BoundedBufferHolder.createBuffer(3, new StringKeySizer(new ScoreContext(null)));
        Sized a = sized(400_000), b = sized(400_000), c = sized(300_000);
        cache.put("a", a);
        cache.put("b", b);
        cache.get("a"); // a is now the most recent
        cache.put("c", c); // 1,100,003 > 1,048,576: b goes
        // b goes rather than a because reading a moved it ahead of b in recency.
        assertNull(cache.get("b"));
        assertEquals(a, cache.get("a"));
        assertEquals(c, cache.get("c"));
    }
}
