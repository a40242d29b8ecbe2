/*
 * Checks that CustomVarProvider looks up the data layer entry named by its NAME argument and
 * returns it as a value. A missing entry gives the DEFAULT_VALUE argument if one is given, and an
 * empty string if not.
 */
package app.core.lib.common.identifier;

import static org.junit.Assert.assertEquals;

import app.core.lib.common.container.model.Value;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomVarProviderTest {

    @Test
    public void givesDataLayerValueElseDefaultElseEmpty() {
        Map<String, Object> layer = new HashMap<>();
        layer.put("level", 42);
        CustomVarProvider provider = new CustomVarProvider(new DataLayer(layer));
        Map<String, Value> args = new HashMap<>();
        args.put(CustomVarProvider.NAME, new Value("level"));
        // The integer 42 in the data layer comes back as the string "42".
        assertEquals("42", ValueUtils.valueToString(provider.evaluate(args)));
        args.put(CustomVarProvider.NAME, new Value("score"));
        // "score" is not in the layer and no default is given, so the result is empty.
        assertEquals("", ValueUtils.valueToString(provider.evaluate(args)));
        args.put(CustomVarProvider.DEFAULT_VALUE, new Value("none"));
        // With a default given, the missing entry yields "none".
        assertEquals("none", ValueUtils.valueToString(provider.evaluate(args)));
    }
}
