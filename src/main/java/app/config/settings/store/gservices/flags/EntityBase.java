package app.config.settings.store.gservices.flags;

public final class EntityBase extends AbstractDataBuffer<Integer> {
    public EntityBase(String name, Integer defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Loads the Integer flag by name through the provider, falling back to the stored default.
     */
    @Override
    public final Integer loadValue(String str) {
        return AbstractDataBuffer.version.executor(this.executor, this.source);
    }
}
