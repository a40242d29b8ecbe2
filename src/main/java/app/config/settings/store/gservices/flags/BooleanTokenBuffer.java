package app.config.settings.store.gservices.flags;

public final class BooleanTokenBuffer extends AbstractDataBuffer<Boolean> {
    public BooleanTokenBuffer(String name, Boolean defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Loads the Boolean flag by name through the provider, falling back to the stored default.
     */
    @Override
    public final Boolean loadValue(String str) {
        return AbstractDataBuffer.version.resolver(this.executor, this.source);
    }
}
