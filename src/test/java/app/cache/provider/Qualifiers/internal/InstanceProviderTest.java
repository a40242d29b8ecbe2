/*
 * Checks that InstanceProvider holds a given instance, maps null to one shared empty provider, and
 * that ofNonNull refuses null with a fixed message.
 */
package app.cache.provider.Qualifiers.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstanceProviderTest {
    @Test
    public void holdsInstancesAndSharesTheEmptyOne() {
        assertEquals("x", InstanceProvider.of("x").get());
        // A null instance does not make a new provider; it gives the same empty provider each
        // time.
        assertSame(InstanceProvider.empty(), InstanceProvider.of(null));
        assertNull(InstanceProvider.empty().get());
        NullPointerException e = assertThrows(NullPointerException.class, () -> InstanceProvider.ofNonNull(null));
        assertEquals("instance cannot be null", e.getMessage());
    }
}
