/*
 * Integer server flag: loadValue asks the shared static provider for the Integer under this flag's
 * key, passing the stored default along.
 */
package app.config.settings.store.gservices.flags;

public final class IntegerFlag extends ServerFlag<Integer> {
    public IntegerFlag(String name, Integer defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Loads the Integer flag by name through the provider, falling back to the stored default.
     */
    @Override
    public final Integer loadValue(String key) {
        return ServerFlag.provider.getInteger(this.key, this.defaultValue);
    }
}
