/*
 * Checks that Logging's tagged helpers write to android.util.Log under the given tag prefixed with
 * "TransportRuntime.", format the message with its arguments and pass a throwable on.
 * Robolectric's ShadowLog records each call so the test can inspect it.
 */
package app.transport.internal.transport.runtime.logging;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    @Test
    public void logsUnderPrefixedTagWithFormatting() {
        RuntimeException boom = new RuntimeException("boom");
        Logging.logDebugMessageTagged("Uploader", "%s -> %s", "a", "b");
        // No arguments are given, so "100% sent" comes out unchanged rather than being treated as
        // a format string.
        Logging.logInfoTagged("Uploader", "100% sent");
        Logging.logErrorTagged("Uploader", "failed", boom);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TransportRuntime.Uploader");
        assertEquals(3, logs.size());
        assertEquals("a -> b", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("100% sent", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals(boom, logs.get(2).throwable);
    }
}
