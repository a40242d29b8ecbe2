/*
 * Checks that DeviceIdProvider returns the secure setting "android_id" as its value. It gives an
 * empty string when that setting is unset, and ignores its arguments.
 */
package app.core.lib.common.identifier;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {

    @Test
    public void givesTheAndroidIdElseEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceIdProvider provider = new DeviceIdProvider(app);
        // A null setting gives an empty string rather than null.
        Settings.Secure.putString(app.getContentResolver(), "android_id", null);
        assertEquals("", ValueUtils.valueToString(provider.evaluate(Collections.emptyMap())));
        Settings.Secure.putString(app.getContentResolver(), "android_id", "abc123");
        // Once the setting is written, the provider reads it on the next evaluate, so the value is
        // not cached from the earlier call.
        assertEquals("abc123", ValueUtils.valueToString(provider.evaluate(Collections.emptyMap())));
    }
}
