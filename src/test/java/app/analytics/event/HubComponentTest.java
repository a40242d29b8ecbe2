/*
 * Tests HubComponent's logging and DeprecatedLogger. Only levels that Log.isLoggable allows are
 * written. Warnings and errors are also reported to the hub's monitor as a count and a last
 * message. The tests also cover how names and arguments are formatted into one line.
 */
package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HubComponentTest {

    @Test
    public void logsLoggableLevelsAndReportsWarningsAndErrors() {
        String tag = AnalyticsSettings.LOG_TAG.get();
        // INFO is the lowest level allowed for the tag, so debug messages are dropped.
        ShadowLog.setLoggable(tag, Log.INFO);
        AnalyticsHub hub = new AnalyticsHub(RuntimeEnvironment.getApplication());
        HubComponent logger = hub.getLogger();
        // Clears logs written while the hub was built, so only the calls below are counted.
        ShadowLog.clear();

        logger.debug("Hidden", "x");
        logger.info("Upload", "id");
        // Info messages are logged but never reach the monitor.
        assertNull(hub.getMonitorOrNull().last);
        logger.warn("Upload", "id", null, 3);
        logger.error("Failed", new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        assertEquals(3, logs.size());
        // The message is the name, a colon, then the arguments joined by ", ".
        assertEquals("Upload: id", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        // The null third argument is skipped and the number is appended.
        assertEquals("Upload: id, 3", logs.get(1).msg);
        assertEquals(2, hub.getMonitorOrNull().count);
        // The monitor prefixes the level, and 6 is Log.ERROR. The exception is shown through its
        // toString.
        assertEquals("6 Failed: java.lang.IllegalStateException: boom", hub.getMonitorOrNull().last);
        // A null name drops the "name: " part, and null arguments are skipped.
        assertEquals("a, b", HubComponent.formatMessage(null, "a", "b", null));
        // An empty string argument is skipped, but Boolean false is kept.
        assertEquals("t: false", HubComponent.formatMessage("t", "", Boolean.FALSE, null));
    }

    @Test
    public void deprecatedLoggerKeepsItsLevelAndHintsOnce() {
        DeprecatedLogger logger = new DeprecatedLogger();
        // A new DeprecatedLogger reports level 2.
        assertEquals(2, logger.getLevel());
        ShadowLog.clear();
        logger.setLevel(3);
        logger.setLevel(4);
        logger.onError(new Exception("dropped"));
        assertEquals(4, logger.getLevel());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AnalyticsSettings.LOG_TAG.get());
        // Two setLevel calls log a single hint, and onError adds nothing to the log.
        assertEquals(1, logs.size());
        assertEquals("Logger is deprecated. To enable debug logging, please run:\nadb shell setprop log.tag."
                + AnalyticsSettings.LOG_TAG.get() + " DEBUG", logs.get(0).msg);
    }
}
