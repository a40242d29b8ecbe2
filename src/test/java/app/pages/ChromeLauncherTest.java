/*
 * Checks ChromeLauncher.openInChrome against a BrowserTabsService that Robolectric binds
 * in-process. The launcher binds the Chrome custom-tabs connection, warms the browser up and
 * passes each URL to it as likely to load. It opens a view activity only when the second argument
 * is true. The test sets App.context to the application before any call, and idles the main looper
 * after each call so the bind callbacks run.
 */
package app.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.browser.customtabs.CustomTabsClient;
import browser.BrowserTabsService;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChromeLauncherTest {

    @Test
    public void bindsTheBrowserThenOpensTheUrl() {
        Application app = RuntimeEnvironment.getApplication();
        App.context = app;
        BrowserTabsService browser = new BrowserTabsService();
        Intent bind = new Intent(CustomTabsClient.ACTION_CUSTOM_TABS_CONNECTION).setPackage("com.android.chrome");
        // Any bindService call made with exactly this intent connects to the in-process service,
        // so the launcher talks to the test's browser instead of a real one.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.chrome", "Tabs"), browser);

        assertTrue(ChromeLauncher.openInChrome("https://example.org/pre", false));
        shadowOf(Looper.getMainLooper()).idle();
        // With false, the URL is only prepared and no activity starts.
        assertNull(shadowOf(app).getNextStartedActivity());

        assertTrue(ChromeLauncher.openInChrome("https://example.org/a", true));
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/a"), view.getData());
        assertEquals("com.android.chrome", view.getPackage());
        // NEW_TASK is needed because the start comes from the application context rather than from
        // an activity.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(browser.warmedUp);
        // Both URLs reached the service in call order, including the first one, which was never
        // opened.
        assertEquals(Arrays.asList("https://example.org/pre", "https://example.org/a"), browser.likelyUrls);
    }
}
