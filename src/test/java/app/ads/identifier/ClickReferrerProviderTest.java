/*
 * Checks that a referrer pushed through ReferrerParser can then be read from ClickReferrerProvider
 * by its conversion id, whole or one component at a time. The static ReferrerStore.referrerCache
 * is cleared at the start and again before a second provider is built, showing the referrer is
 * still found after that cache is emptied.
 */
package app.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import app.sdk.platform.services.model.values.DataValue;
import app.vendor.android.ads.identifier.ReferrerParser;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickReferrerProviderTest {

    /**
     * The component key goes in only when component is non-null; without it the whole referrer is
     * requested.
     */
    private static Map<String, DataValue> args(String id, String component) {
        Map<String, DataValue> m = new HashMap<>();
        m.put(ClickReferrerProvider.conversionIdKey, ResultFactory.available(id));
        if (component != null) {
            m.put(ClickReferrerProvider.componentKey, ResultFactory.available(component));
        }
        return m;
    }

    @Test
    public void pushedReferrerIsFoundAgain() {
        Context app = RuntimeEnvironment.getApplication();
        ReferrerStore.referrerCache.clear();
        ClickReferrerProvider info = new ClickReferrerProvider(app);
        // Before any push, an unknown id yields an empty string.
        assertEquals("", info.evaluateData(args("42", null)).asString());

        // The referrer carries the conversion id 42, so it matches the args built with "42".
        String referrer = ClickReferrerProvider.conversionIdKey + "=42&src=mail";
        // Uri.encode escapes the referrer's "=" and "&" so they stay inside the referrer query
        // parameter.
        String url = "http://example.test/page?referrer=" + android.net.Uri.encode(referrer);
        // The push's page-URL entry, found under the data layer's url key.
        Map<String, Object> push = new HashMap<String, Object>() {
            @Override
            public Object get(Object key) {
                // Answers every key ending in ".url" with the page URL and every other key with
                // null.
                return ((String) key).endsWith(".url") ? url : null;
            }
        };
        new ReferrerParser(app).onPush(push);

        assertEquals(referrer, info.evaluateData(args("42", null)).asString());
        // The "src" component is picked out of the referrer as "mail".
        assertEquals("mail", info.evaluateData(args("42", "src")).asString());
        // A component absent from the referrer yields the shared unavailable value.
        assertSame(ResultFactory.unavailable(), info.evaluateData(args("42", "none")));
        ReferrerStore.referrerCache.clear();
        // Even with referrerCache emptied, a new provider still finds the referrer.
        assertEquals(referrer, new ClickReferrerProvider(app).evaluateData(args("42", null)).asString());
        // Without a conversion id the result is unavailable.
        assertSame(ResultFactory.unavailable(), info.evaluateData(new HashMap<>()));
    }
}
