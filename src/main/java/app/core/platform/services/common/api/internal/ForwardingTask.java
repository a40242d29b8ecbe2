package app.core.platform.services.common.api.internal;

/**
 * Forwards the stored params to the client.
 */
public final class ForwardingTask extends HitParams {
    public final app.core.platform.services.features.core.ParamsFactory ToStringHelper;
    public final Experimental source;

    /**
     * The first argument is not stored; only the state, source and params factory are kept.
     */
    public ForwardingTask(ConnectionHandle v, ConnectionState cl, Experimental tkv, app.core.platform.services.features.core.ParamsFactory v1) {
        super(cl);
        this.source = tkv;
        ToStringHelper = v1;
    }

    @Override
    public final void executor() {
        // Runs when the task executes, not when it is constructed.
        Experimental.forward(source, ToStringHelper);
    }
}
