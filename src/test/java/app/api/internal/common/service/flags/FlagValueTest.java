/*
 * Checks that flag objects resolve through the Reader installed with the static
 * FlagValue.setReader. The map-backed reader here returns a stored value when the key exists and
 * otherwise the default the flag passes in.
 */
package app.api.internal.common.service.flags;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagValueTest {

    @Test
    public void flagsResolveThroughTheSetReader() {
        Map<String, Object> store = new HashMap<>();
        store.put("b", false);
        store.put("l", 7L);
        FlagValue.setReader(new FlagValue.Reader() {
            public Boolean getBoolean(String k, Boolean d) { return (Boolean) store.getOrDefault(k, d); }
            public Long getLong(String k, Long d) { return (Long) store.getOrDefault(k, d); }
            public Integer getInteger(String k, Integer d) { return (Integer) store.getOrDefault(k, d); }
            public String getString(String k, String d) { return (String) store.getOrDefault(k, d); }
        });
        // The stored false wins over the flag's default of true.
        assertEquals(false, new BooleanFlag("b", true).resolve(null));
        assertEquals(7L, new LongFlag("l", 1L).resolve(null));
        // "i" and "s" are not in the map, so their defaults 3 and "d" come back; resolve is given
        // null throughout.
        assertEquals(3, new IntegerFlag("i", 3).resolve(null));
        assertEquals("d", new StringFlag("s", "d").resolve(null));
    }
}
