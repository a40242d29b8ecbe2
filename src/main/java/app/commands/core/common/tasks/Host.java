/*
 * Keeps the handlers that SessionRun applies to each session and the list of sessions in progress,
 * both as public unsynchronized ArrayLists.
 */
package app.commands.core.common.tasks;

import java.util.ArrayList;
import java.util.List;

/** Runs sessions through its handlers; a session is open from register until finish. */
public final class Host {
    public final List<SessionHandler> entries = new ArrayList<>();
    public final List<Session> open = new ArrayList<>();

    public void register(Session session) {
        // A session registered twice is listed twice; finish removes only one occurrence.
        open.add(session);
    }

    public static List<SessionHandler> getEntries(Host host) {
        return host.entries;
    }

    public static void finish(Host host, Session session) {
        host.open.remove(session);
    }
}
