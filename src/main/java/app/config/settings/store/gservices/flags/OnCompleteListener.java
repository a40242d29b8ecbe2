package app.config.settings.store.gservices.flags;

public final class OnCompleteListener extends AbstractDataBuffer<String> {
    public OnCompleteListener(String name, String defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Loads the String flag by name through the provider, falling back to the stored default.
     */
    @Override
    public final String loadValue(String str) {
        return AbstractDataBuffer.version.source(this.executor, this.source);
    }
}
