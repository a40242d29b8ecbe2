/*
 * Base for tasks tied to one ConnectionSetup, held in a final field; subclasses supply run with no
 * arguments.
 */
package app.core.platform.services.common.api.internal;

/**
 * A task that a connection runs on a worker thread.
 */
public abstract class WorkerTask {
    public final ConnectionSetup connection;

    public WorkerTask(ConnectionSetup connection, Object unused) {
        this.connection = connection;
    }

    public abstract void run();
}
