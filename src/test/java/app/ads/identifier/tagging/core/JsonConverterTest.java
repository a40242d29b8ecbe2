/*
 * Tests JsonConverter, which turns JSON text into plain Java maps and into a Resource holding one
 * value macro per top-level key. It also checks which malformed inputs fail, and with which
 * exception type.
 */
package app.ads.identifier.tagging.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.ads.identifier.tagging.internal.model.FunctionCall;
import app.ads.identifier.tagging.internal.model.PropertyKey;
import app.ads.identifier.tagging.internal.model.Resource;
import app.ads.identifier.tagging.internal.model.Value;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonConverterTest {

    @Test
    public void nestedJsonBecomesMapsAndMacros() throws Exception {
        Object map = JsonConverter.toMap(new JSONObject("{\"a\":1,\"b\":{\"c\":\"x\"}}"));
        // Nested objects become nested maps, and integers stay Integer, so they compare equal to
        // Map.of literals.
        assertEquals(Map.of("a", 1, "b", Map.of("c", "x")), map);

        // Each top-level key becomes one FunctionCall in macros. The key is stored as
        // INSTANCE_NAME, and the value under ValueMacro's value key.
        Resource r = JsonConverter.parseParams("{\"a\":1,\"b\":{\"c\":\"x\"}}");
        assertEquals(2, r.macros.size());
        for (FunctionCall call : r.macros) {
            String name = call.properties.get(PropertyKey.INSTANCE_NAME.toString()).asString();
            Value v = call.properties.get(ValueMacro.getValueKey());
            // Every macro carries ValueMacro's function id, so it is evaluated as a plain value.
            assertEquals(ValueMacro.getFunctionId(), call.properties.get(PropertyKey.FUNCTION.toString()).scalar);
            if (name.equals("a")) {
                assertEquals("1", v.asString());
            } else {
                assertEquals("b", name);
                // A nested object becomes a Value with matching keys and values arrays, where
                // index 0 holds "c" and "x".
                assertEquals("c", v.keys[0].asString());
                assertEquals("x", v.values[0].asString());
            }
        }
    }

    @Test
    public void badJsonIsRejected() {
        // Arrays and JSON nulls inside the object are rejected with a RuntimeException.
        assertThrows(RuntimeException.class, () -> JsonConverter.parseParams("{\"a\":[1]}"));
        assertThrows(RuntimeException.class, () -> JsonConverter.parseParams("{\"a\":{\"b\":null}}"));
        // A top-level array and broken JSON fail in the JSON parser itself, so the JSONException
        // passes through unwrapped.
        assertThrows(JSONException.class, () -> JsonConverter.parseParams("[1]"));
        assertThrows(JSONException.class, () -> JsonConverter.parseParams("{a:"));
    }
}
