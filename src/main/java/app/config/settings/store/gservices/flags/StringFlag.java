/*
 * String server flag: loadValue asks the shared static provider for the String under this flag's
 * key, passing the stored default along.
 */
package app.config.settings.store.gservices.flags;

public final class StringFlag extends ServerFlag<String> {
    public StringFlag(String name, String defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Loads the String flag by name through the provider, falling back to the stored default.
     */
    @Override
    public final String loadValue(String key) {
        return ServerFlag.provider.getString(this.key, this.defaultValue);
    }
}
