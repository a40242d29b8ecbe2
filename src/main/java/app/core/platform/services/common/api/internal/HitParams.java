package app.core.platform.services.common.api.internal;

/**
 * A task that the connection runs in a given connection state.
 */
public abstract class HitParams {
    public final ConnectionState state;

    public HitParams(ConnectionState state) {
        this.state = state;
    }

    public abstract void executor();
}
