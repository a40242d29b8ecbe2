/*
 * ExtensionLoader.load returns null for Registry when nothing supplies it. It rejects a class such
 * as String with an IllegalArgumentException.
 */
package app.analytics.sdk.core.data.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionLoaderTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadsNothingWithoutLoaderOrProvider() {
        assertNull(ExtensionLoader.load(Registry.class));
        // The raw cast lets String past the generic bound. The exception message is exactly the
        // class name.
        assertEquals("java.lang.String",
                assertThrows(IllegalArgumentException.class, () -> ExtensionLoader.load((Class) String.class)).getMessage());
    }
}
