/*
 * Long server flag: loadValue asks the shared static provider for the Long under this flag's key,
 * passing the stored default along.
 */
package app.config.settings.store.gservices.flags;

public final class LongFlag extends ServerFlag<Long> {
    public LongFlag(String name, Long defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Loads the Long flag by name through the provider, falling back to the stored default.
     */
    @Override
    public final Long loadValue(String key) {
        return ServerFlag.provider.getLong(this.key, this.defaultValue);
    }
}
