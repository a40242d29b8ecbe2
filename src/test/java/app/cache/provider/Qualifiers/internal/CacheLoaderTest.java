package app.cache.provider.Qualifiers.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheLoaderTest {
    @Test
    public void holdsInstancesAndSharesTheEmptyOne() {
        assertEquals("x", CacheLoader.of("x").get());
        assertSame(CacheLoader.empty(), CacheLoader.of(null));
        assertNull(CacheLoader.empty().get());
        NullPointerException e = assertThrows(NullPointerException.class, () -> CacheLoader.ofNonNull(null));
        assertEquals("instance cannot be null", e.getMessage());
    }
}
