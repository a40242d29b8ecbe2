package app.config.settings.store.gservices.flags;

public final class CallableContinuation extends AbstractDataBuffer<Long> {
    public CallableContinuation(String name, Long defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Loads the Long flag by name through the provider, falling back to the stored default.
     */
    @Override
    public final Long loadValue(String str) {
        return AbstractDataBuffer.version.version(this.executor, this.source);
    }
}
