/*
 * Checks that StringResources looks up a string resource by name in the app's resources and
 * returns null, not an exception, for a name that does not exist.
 */
package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringResourcesTest {

    @Test
    public void findsShippedStringByNameAndNullForUnknown() {
        StringResources strings = new StringResources(RuntimeEnvironment.getApplication());
        assertEquals("The services app has a problem. Try again later.",
                strings.getString("common_google_play_services_unknown_issue"));
        assertNull(strings.getString("no_such_string"));
    }
}
