/*
 * Float server flag: loadValue asks the shared static provider for the Float under this flag's
 * key, passing the stored default along.
 */
package app.config.settings.store.gservices.flags;

public final class FloatFlag extends ServerFlag<Float> {
    public FloatFlag(String name, Float defaultValue) {
        super(name, defaultValue);
    }

    /**
     * Loads the Float flag by name, falling back to the stored default.
     */
    @Override
    public final Float loadValue(String key) {
        return ServerFlag.provider.getFloat(this.key, this.defaultValue);
    }
}
