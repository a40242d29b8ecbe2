package app.config.settings.store.gservices.flags;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractDataBufferTest {

    /** A provider holding string values, parsed per type. */
    static final class MapProvider implements AbstractDataBuffer.BaseEntityField {
        final Map<String, String> values = new HashMap<>();

        public Boolean resolver(String n, Boolean d) { return values.containsKey(n) ? Boolean.valueOf(values.get(n)) : d; }
        public Float ToStringHelper(String n, Float d) { return values.containsKey(n) ? Float.valueOf(values.get(n)) : d; }
        public Integer executor(String n, Integer d) { return values.containsKey(n) ? Integer.valueOf(values.get(n)) : d; }
        public Long version(String n, Long d) { return values.containsKey(n) ? Long.valueOf(values.get(n)) : d; }
        public String source(String n, String d) { return values.containsKey(n) ? values.get(n) : d; }
    }

    @After
    public void clearProvider() {
        AbstractDataBuffer.version = null;
    }

    @Test
    public void everyTypeReadsTheProviderElseDefault() {
        MapProvider provider = new MapProvider();
        provider.values.put("b", "true");
        provider.values.put("f", "1.5");
        provider.values.put("i", "7");
        provider.values.put("l", "9");
        provider.values.put("s", "set");
        AbstractDataBuffer.version = provider;
        assertEquals(true, AbstractDataBuffer.forBoolean("b", false).executor());
        assertEquals(1.5f, AbstractDataBuffer.type("f", 0f).executor(), 0f);
        assertEquals(7, (int) AbstractDataBuffer.bundle("i", 0).executor());
        assertEquals(9L, (long) AbstractDataBuffer.forLong("l", 0L).source());
        assertEquals("set", AbstractDataBuffer.forString("s", "d").executor());
        assertEquals("d", AbstractDataBuffer.forString("missing", "d").executor());
    }

    @Test
    public void overrideWinsUntilCleared() {
        MapProvider provider = new MapProvider();
        provider.values.put("l", "9");
        AbstractDataBuffer.version = provider;
        AbstractDataBuffer<Long> flag = AbstractDataBuffer.forLong("l", 0L);
        flag.resolver(3L);
        assertEquals(3L, (long) flag.executor());
        flag.version();
        assertEquals(9L, (long) flag.executor());
        provider.values.put("l", "10");
        assertEquals(10L, (long) flag.executor());
    }
}
