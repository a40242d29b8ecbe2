/*
 * Base for tasks that keep the ConnectionState they were built with; subclasses supply run, which
 * takes no arguments.
 */
package app.core.platform.services.common.api.internal;

/**
 * A task that the connection runs in a given connection state.
 */
public abstract class StateTask {
    public final ConnectionState state;

    public StateTask(ConnectionState state) {
        this.state = state;
    }

    public abstract void run();
}
