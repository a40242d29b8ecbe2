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
        CustomVarProvider provider = new CustomVarProvider(new CallableContinuation(layer));
        Map<String, Value> args = new HashMap<>();
        args.put(CustomVarProvider.version, new Value("level"));
        assertEquals("42", ResourceUtils.resolver(provider.source(args)));
        args.put(CustomVarProvider.version, new Value("score"));
        assertEquals("", ResourceUtils.resolver(provider.source(args)));
        args.put(CustomVarProvider.type, new Value("none"));
        assertEquals("none", ResourceUtils.resolver(provider.source(args)));
    }
}
