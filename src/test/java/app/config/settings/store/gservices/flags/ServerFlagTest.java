/*
 * Checks ServerFlag's typed factories. Each flag reads its value through the static
 * ServerFlag.provider on every get and falls back to its default when the provider has no value.
 * An override set on a flag wins over the provider until resetOverride is called. Because the
 * provider is static, each test installs its own provider and the @After hook removes it.
 */
package app.config.settings.store.gservices.flags;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerFlagTest {

    /** A provider holding string values, parsed per type. */
    static final class MapProvider implements ServerFlag.FlagProvider {
        final Map<String, String> values = new HashMap<>();

        /**
         * Each getter returns the default only when the key is absent, and otherwise parses the
         * stored string with that type's valueOf. An unparsable value would throw rather than fall
         * back.
         */
        public Boolean getBoolean(String n, Boolean d) { return values.containsKey(n) ? Boolean.valueOf(values.get(n)) : d; }
        public Float getFloat(String n, Float d) { return values.containsKey(n) ? Float.valueOf(values.get(n)) : d; }
        public Integer getInteger(String n, Integer d) { return values.containsKey(n) ? Integer.valueOf(values.get(n)) : d; }
        public Long getLong(String n, Long d) { return values.containsKey(n) ? Long.valueOf(values.get(n)) : d; }
        public String getString(String n, String d) { return values.containsKey(n) ? values.get(n) : d; }
    }

    @After
    public void clearProvider() {
        // ServerFlag.provider is static and shared by every test in the JVM, so it is nulled after
        // each test so that no provider leaks into later ones.
        ServerFlag.provider = null;
    }

    @Test
    public void everyTypeReadsTheProviderElseDefault() {
        MapProvider provider = new MapProvider();
        provider.values.put("b", "true");
        provider.values.put("f", "1.5");
        provider.values.put("i", "7");
        provider.values.put("l", "9");
        provider.values.put("s", "set");
        ServerFlag.provider = provider;
        assertEquals(true, ServerFlag.forBoolean("b", false).get());
        assertEquals(1.5f, ServerFlag.forFloat("f", 0f).get(), 0f);
        assertEquals(7, (int) ServerFlag.forInteger("i", 0).get());
        // getValue gives the same result as get for a long flag.
        assertEquals(9L, (long) ServerFlag.forLong("l", 0L).getValue());
        assertEquals("set", ServerFlag.forString("s", "d").get());
        // A key the provider lacks gives the flag's own default, "d".
        assertEquals("d", ServerFlag.forString("missing", "d").get());
    }

    @Test
    public void overrideWinsUntilCleared() {
        MapProvider provider = new MapProvider();
        provider.values.put("l", "9");
        ServerFlag.provider = provider;
        ServerFlag<Long> flag = ServerFlag.forLong("l", 0L);
        // While an override is set, get returns 3 even though the provider holds 9.
        flag.override(3L);
        assertEquals(3L, (long) flag.get());
        flag.resetOverride();
        // After resetOverride the provider's 9 shows again.
        assertEquals(9L, (long) flag.get());
        provider.values.put("l", "10");
        // The provider is read again on each get and not cached, so changing the stored string to
        // "10" changes the result without building a new flag.
        assertEquals(10L, (long) flag.get());
    }
}
