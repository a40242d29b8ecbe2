/*
 * Checks that TaggedLogger drops messages below the level set for its own tag and adds its prefix
 * to the ones it writes.
 */
package app.services.android.sdk.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedLoggerTest {

    @Test
    public void logsAboveOwnTagLevelWithPrefix() {
        // The level is set on the logger's own tag "Sync", not on the "Other" tag that messages
        // are written under.
        ShadowLog.setLoggable("Sync", Log.INFO);
        TaggedLogger log = new TaggedLogger("Sync", "[S] ");
        // Debug is below the INFO level set for Sync, so it is dropped even though it targets tag
        // Other.
        log.debug("Other", "dropped");
        log.warn("Other", "kept");
        // The arguments are applied first, so "n=%d" with 2 becomes "n=2", and then the prefix is
        // added.
        log.warnFormatted("Other", "n=%d", 2);
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Other");
        assertEquals(2, items.size());
        assertEquals("[S] kept", items.get(0).msg);
        assertEquals("[S] n=2", items.get(1).msg);
        // Also checks that NullResultHandler returns null for a null input.
        assertNull(new NullResultHandler().handle(null));
    }
}
