package app.analytics.event;

public final class ScheduledDisconnect extends DisconnectScheduler {
    public final DisconnectTarget marker;

    /**
     * The params go to the superclass, and the target is kept for run().
     */
    public ScheduledDisconnect(DisconnectTarget disconnectTarget, AbstractParams abstractParams) {
        super(abstractParams);
        this.marker = disconnectTarget;
    }

    @Override
    public final void run() {
        DisconnectTarget.disconnect(this.marker);
    }
}
