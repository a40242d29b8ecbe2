package app.core.platform.services.common.api.internal;

/**
 * Forwards the stored params to the client.
 */
public final class ForwardingTask extends StateTask {
    public final app.core.platform.services.features.core.ParamsFactory params;
    public final ConnectionSetup setup;

    /**
     * The first argument is not stored; only the state, setup and params factory are kept.
     */
    public ForwardingTask(ConnectionHandle handle, ConnectionState state, ConnectionSetup setup, app.core.platform.services.features.core.ParamsFactory paramsFactory) {
        super(state);
        this.setup = setup;
        params = paramsFactory;
    }

    @Override
    public final void run() {
        // Runs when the task executes, not when it is constructed.
        ConnectionSetup.forward(setup, params);
    }
}
