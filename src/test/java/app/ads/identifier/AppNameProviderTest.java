/*
 * Checks a group of value providers against Robolectric's faked device. The first test installs a
 * package with version name 1.2 and code 7, sets manufacturer and model, and switches the default
 * locale. It runs on a 360x640 dp screen at mdpi, so the resolution provider sees 360x640 pixels.
 * The second test covers fallbacks: a model that already starts with the manufacturer, the
 * manufacturer "unknown", and null inputs.
 */
package app.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import app.ads.identifier.tagging.core.ResolutionProvider;
import app.vendor.android.ads.identifier.AppVersionProvider;
import app.vendor.android.ads.identifier.ContainerVersionProvider;
import java.util.HashMap;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppNameProviderTest {

    @Test
    public void macrosReportDeviceAndApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionName = "1.2";
        info.versionCode = 7;
        // Reinstalling the edited PackageInfo makes the package manager return the new version
        // name and code.
        shadowOf(app.getPackageManager()).installPackage(info);
        String label = app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("X1");
        Locale locale = Locale.getDefault();
        // The previous default is saved so it can be restored right after the locale assertion.
        Locale.setDefault(Locale.GERMANY);

        assertEquals(label, new AppNameProvider(app).fetchValue(new HashMap<>()).asString());
        assertEquals("Acme X1", new DeviceNameProvider().fetchValue(null).asString());
        // AppVersionSource reports the version code, "7", while AppVersionProvider below reports
        // the name, "1.2".
        assertEquals("7", new AppVersionSource(app).getVersion(null).asString());
        assertEquals("1.2", new AppVersionProvider(app).evaluate(null).asString());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), new SdkVersionSource().getVersion(null).asString());
        assertEquals(Build.VERSION.RELEASE, new OsVersionDimension().evaluateTag(null).asString());
        // GERMANY's language code gives "de".
        assertEquals("de", new LocaleSelector().resolveLocale(null).asString());
        Locale.setDefault(locale);
        // At mdpi one dp equals one pixel, so the 360x640 dp qualifier yields "360x640".
        assertEquals("360x640", new ResolutionProvider(app).evaluate(null).asString());
        assertEquals("login", new EventProvider(new ScoreContext("login")).evaluateState(null).asString());
        assertEquals("v7", new ContainerVersionProvider("v7").evaluate(null).asString());
    }

    @Test
    public void missingInputsGiveDefaults() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Acme X1");
        // The model already begins with the manufacturer, so the manufacturer isn't repeated.
        assertEquals("Acme X1", new DeviceNameProvider().fetchValue(null).asString());
        ShadowBuild.setManufacturer("unknown");
        ShadowBuild.setModel("X1");
        // A manufacturer of "unknown" is left out, leaving only the model.
        assertEquals("X1", new DeviceNameProvider().fetchValue(null).asString());
        // A null context must yield the very same default object, hence assertSame.
        assertSame(ResultFactory.defaultValue(), new EventProvider(new ScoreContext(null)).evaluateState(null));
        // A null container version comes back as a null string, not as "null".
        assertEquals(null, new ContainerVersionProvider(null).evaluate(null).asString());
    }
}
