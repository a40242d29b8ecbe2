package app.config.settings.store.gservices.flags;

public final class BatchResult extends AbstractDataBuffer {
    public BatchResult(String name, Float defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Loads the Float flag by name, falling back to the stored default.
     */
    @Override
    public final Object loadValue(String str) {
        return AbstractDataBuffer.version.ToStringHelper(this.executor, (Float) this.source);
    }
}
