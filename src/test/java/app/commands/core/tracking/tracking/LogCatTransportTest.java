/*
 * Checks that SessionTracker.getSession hands each listener a detached copy of its session.
 * LogCatTransport.dump then writes that copy's parameters to logcat at INFO under the tag
 * "GA/LogCatTransport", as one line with keys sorted across all records. The tracker's own session
 * is left unchanged.
 */
package app.commands.core.tracking.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import android.util.Log;
import app.analytics.event.AppInfo;
import app.commands.core.tracking.common.internal.ClientParameters;
import app.platform.services.analytics.tracking.event.CustomDimensions;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogCatTransportTest {
    /**
     * Renders nothing, so the dump below proves that empty records add no stray ", " to the line.
     */
    static final class Empty extends ParamRecord {
        @Override
        public String toString() {
            return "";
        }
    }

    @Test
    public void dumpsTheSessionsParamsSortedAndTheOwnerHandsOutDetachedSessions() {
        List<TrackingSession> seen = new ArrayList<>();
        SessionTracker<?> task = new SessionTracker<>(new SessionOwner(), new ClientParameters());
        // Listeners receive the owner and the session, and each listener call is captured in seen.
        task.listeners.add((owner, session) -> seen.add(session));
        CustomDimensions screen = new CustomDimensions();
        screen.dimensions.put(1, "Home");
        AppInfo app = new AppInfo();
        app.setAppId("demo");
        task.session.params.add(screen);
        task.session.params.add(new Empty());
        task.session.params.add(app);
        // getSession returns a new object, not the tracker's own session, and notifies listeners
        // with that copy.
        TrackingSession session = task.getSession();
        assertNotSame(task.session, session);
        assertEquals(List.of(session), seen);

        ShadowLog.clear();
        new LogCatTransport().dump(session);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("GA/LogCatTransport").get(0);
        assertEquals(Log.INFO, item.type);
        // Keys from separate records are merged and sorted, so "appId" from the AppInfo comes
        // before "dimension1", even though the screen record was added first.
        assertEquals("appId=demo, dimension1=Home", item.msg);
        // Dumping the copy leaves all three records in the tracker's session.
        assertEquals(3, task.session.params.size());
        assertEquals("uri://local", new LogCatTransport().getUri().toString());
        // A null owner is refused at construction.
        assertThrows(NullPointerException.class, () -> new SessionTracker<>(null, new ClientParameters()));
    }
}
