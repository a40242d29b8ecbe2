/*
 * Checks that SessionRun opens the session on the host, passes it to every registered entry in
 * order, and then removes it. If an entry throws, the exception propagates and the session is left
 * in host.open.
 */
package app.commands.core.common.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionRunTest {

    @Test
    public void runsEachHandlerOnTheRegisteredSessionThenFinishes() {
        Host host = new Host();
        Session session = new Session(host);
        List<String> handled = new ArrayList<>();
        // This first handler records whether the session is in host.open while it runs, which
        // proves the session is registered before any handler is called.
        host.entries.add(s -> handled.add("first " + host.open.contains(s)));
        host.entries.add(s -> handled.add("second"));
        new SessionRun(host, session).run();
        assertEquals(List.of("first true", "second"), handled);
        // A normal finish removes the session again.
        assertEquals(List.of(), host.open);

        host.entries.add(s -> {
            throw new IllegalStateException();
        });
        assertThrows(IllegalStateException.class, () -> new SessionRun(host, session).run());
        // The throwing third handler aborts the run before cleanup, so the session stays
        // registered.
        assertEquals(List.of(session), host.open);
    }
}
