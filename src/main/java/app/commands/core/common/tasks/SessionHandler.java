/*
 * Declares one step that SessionRun applies to every session in turn.
 */
package app.commands.core.common.tasks;

/** A handler that the host runs on each session. */
public interface SessionHandler {
    void handle(Session session);
}
