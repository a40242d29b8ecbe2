package app.ads.identifier;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidTagLoggerTest {

    /**
     * Collects, in logging order, the priority of every captured log item whose text equals msg
     * exactly.
     */
    private static List<Integer> levels(String msg) {
        List<Integer> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(msg)) {
                out.add(item.type);
            }
        }
        return out;
    }

    /**
     * Seven calls; warn and error each run twice, with and without the throwable argument, so
     * those levels appear twice.
     */
    private static void all(Logger log, String msg) {
        log.verbose(msg);
        log.debug(msg);
        log.info(msg);
        log.warn(msg);
        log.warn(msg, null);
        log.error(msg);
        log.error(msg, null);
    }

    @Test
    public void levelFiltersMessages() {
        AndroidTagLogger log = new AndroidTagLogger();
        all(log, "default");
        // By default only WARN and ERROR get through, four items in all.
        assertEquals(List.of(Log.WARN, Log.WARN, Log.ERROR, Log.ERROR), levels("default"));
        log.setLevel(Log.VERBOSE);
        all(log, "all");
        assertEquals(List.of(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.WARN, Log.ERROR, Log.ERROR),
                levels("all"));
        // At level 7 none of the seven calls is logged.
        log.setLevel(7);
        all(log, "none");
        assertEquals(List.of(), levels("none"));
    }
}
