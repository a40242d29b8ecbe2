/*
 * Ties a session to the Host that SessionRun registers it with.
 */
package app.commands.core.common.tasks;

/** A session of the host that registers it. */
public final class Session {
    private final Host host;

    public Session(Host host) {
        this.host = host;
    }

    public Host getRegistry() {
        return host;
    }
}
