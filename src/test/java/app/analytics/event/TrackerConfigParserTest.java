/*
 * Checks that TrackerConfigParser reads an XML tracker config through a context's Resources,
 * forwards each entry to a TrackerConfigBuilder, and returns that builder's bundle. withConfig
 * serves an XML file from the test classpath under CONFIG_ID through a Resources subclass.
 * Recorder logs every put as a typed string, and the test compares that log, in order, with the
 * expected entries. The hub's monitor records the parse error for a bad int entry, and its count
 * reaches 2 after inflating an id the custom Resources does not serve.
 */
package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class TrackerConfigParserTest {
    /**
     * Resource id that withConfig answers with the test XML; every other id goes to the real
     * Resources.
     */
    static final int CONFIG_ID = 0x7f100001;

    /**
     * Each put appends "type key=value" so one list shows both the order and the type of every
     * entry; putMeta logs under "screen". bundle always returns the same payload instance, which
     * lets assertSame prove that inflate returns bundle().
     */
    static final class Recorder implements TrackerConfigBuilder<ParsedTrackerConfig> {
        final List<String> puts = new ArrayList<>();
        final ParsedTrackerConfig payload = new ParsedTrackerConfig();

        public ParsedTrackerConfig bundle() {
            return payload;
        }

        public void putFlag(String key, boolean value) {
            puts.add("bool " + key + "=" + value);
        }

        public void putInt(String key, int value) {
            puts.add("int " + key + "=" + value);
        }

        public void putMeta(String key, String value) {
            puts.add("screen " + key + "=" + value);
        }

        public void putParam(String key, String value) {
            puts.add("string " + key + "=" + value);
        }
    }

    /** A context whose resources serve the test's XML file under CONFIG_ID, as a packaged app's would. */
    static Context withConfig(Context base) {
        Resources real = base.getResources();
        // Built on the real assets, display metrics and configuration so that lookups other than
        // CONFIG_ID behave as the application's own would.
        Resources resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                if (id != CONFIG_ID) {
                    return super.getXml(id);
                }
                try {
                    // The file is read from the classpath next to this test class, as UTF-8.
                    XmlPullParser pull = Xml.newPullParser();
                    pull.setInput(new InputStreamReader(
                            TrackerConfigParserTest.class.getResourceAsStream("tracker_config.xml"), StandardCharsets.UTF_8));
                    // A plain XmlPullParser is not an XmlResourceParser, so a dynamic proxy
                    // implements that interface. close is turned into a no-op returning null, and
                    // every other call is looked up by name and parameter types on XmlPullParser
                    // and invoked on pull.
                    return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                            new Class<?>[] {XmlResourceParser.class}, (proxy, method, args) -> method.getName().equals("close")
                                    ? null
                                    : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(pull, args));
                } catch (Exception e) {
                    // Any setup failure, such as the file missing from the classpath, surfaces as
                    // an unchecked exception from getXml.
                    throw new IllegalStateException(e);
                }
            }
        };
        // Everything goes to base except getResources, so the hub built from this context sees the
        // custom Resources.
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void inflatesTheTrackerConfigIntoTheHolder() {
        AnalyticsHub hub = new AnalyticsHub(withConfig(RuntimeEnvironment.getApplication()));
        Recorder recorder = new Recorder();
        assertSame(recorder.payload, new TrackerConfigParser<>(hub, recorder).inflate(CONFIG_ID));
        // The order follows the file. "string blank=" shows that an empty value is still
        // forwarded. The bad int entry is absent, and "afterBad" shows that parsing continues past
        // it.
        assertEquals(List.of("screen app.Main=Home", "string trackingId=UA-1", "string blank=",
                "bool reportUncaughtExceptions=true", "bool anonymizeIp=false", "int sessionTimeout=300",
                "string afterBad=still read"), recorder.puts);
        // The monitor's last entry names the rejected value 0x10 and the NumberFormatException
        // text, so a hex literal is not accepted as an int.
        assertEquals("6 Error parsing int configuration value: 0x10, java.lang.NumberFormatException: For input string: \"0x10\"",
                hub.getMonitorOrNull().last);

        // 0x7f100002 falls through to the real Resources. inflate returns null instead of
        // throwing, and the monitor count then stands at 2.
        assertNull(new TrackerConfigParser<>(hub, recorder).inflate(0x7f100002));
        assertEquals(2, hub.getMonitorOrNull().count);
    }
}
