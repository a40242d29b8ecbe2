/*
 * Subclasses put their work in execute, and callers invoke run with the manager.
 */
package app.client.sdk.services.common.api.internal;

/**
 * A task for the manager's looper that runs only if the manager is still in the state it was made
 * for.
 */
public abstract class StateTask {
    private final ConnectionState state;

    protected StateTask(ConnectionState state) {
        this.state = state;
    }

    public abstract void execute();

    /**
     * Holds the manager's lock across the state check and execute and releases it even if execute
     * throws; a task whose state the manager has already left is dropped silently.
     */
    public final void run(ClientConnectionManager manager) {
        ClientConnectionManager.lockOf(manager).lock();
        try {
            if (ClientConnectionManager.stateOf(manager) == state) {
                execute();
            }
        } finally {
            ClientConnectionManager.lockOf(manager).unlock();
        }
    }
}
