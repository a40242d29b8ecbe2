/*
 * Runnable that passes one session to each of a host's handlers, in list order, between opening
 * and closing it in the host's session list.
 */
package app.commands.core.common.tasks;

import java.util.List;

public final class SessionRun implements Runnable {
    public final Session session;
    public final Host host;

    public SessionRun(Host host, Session session) {
        this.host = host;
        this.session = session;
    }

    @Override
    public final void run() {
        // Registers the session before any handler runs. Host.finish is reached only if every
        // handler returns normally.
        this.session.getRegistry().register(this.session);
        // If a handler is added to the host's list during this loop, the iterator throws
        // ConcurrentModificationException.
        for (SessionHandler handler : (List<SessionHandler>) Host.getEntries(this.host)) {
            handler.handle(this.session);
        }
        Host.finish(this.host, this.session);
    }
}
