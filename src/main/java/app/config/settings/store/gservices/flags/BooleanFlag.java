/*
 * Boolean server flag: loadValue asks the shared static provider for the Boolean stored under this
 * flag's key, passing the stored default along.
 */
package app.config.settings.store.gservices.flags;

public final class BooleanFlag extends ServerFlag<Boolean> {
    public BooleanFlag(String name, Boolean defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Loads the Boolean flag by name through the provider, falling back to the stored default.
     */
    @Override
    public final Boolean loadValue(String key) {
        return ServerFlag.provider.getBoolean(this.key, this.defaultValue);
    }
}
