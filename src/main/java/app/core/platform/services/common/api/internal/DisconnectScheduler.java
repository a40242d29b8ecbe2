package app.core.platform.services.common.api.internal;

/**
 * A task that a connection runs on a worker thread.
 */
public abstract class DisconnectScheduler {
    public final Experimental connection;

    public DisconnectScheduler(Experimental connection, Object unused) {
        this.connection = connection;
    }

    public abstract void executor();
}
