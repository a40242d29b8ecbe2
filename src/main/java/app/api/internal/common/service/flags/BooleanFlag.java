/*
 * Resolves a Boolean flag by passing its key and default to the shared FlagValue reader.
 */
package app.api.internal.common.service.flags;

public final class BooleanFlag extends FlagValue {
    /**
     * Key and Boolean default. The default is cast back to Boolean when resolved.
     */
    public BooleanFlag(String str, Boolean bool) {
        super(str, bool);
    }

    @Override
    public final Object resolve(String str) {
        // The cast always succeeds, since the constructor accepts only a Boolean. A null reader
        // here throws NullPointerException.
        return FlagValue.reader.getBoolean(this.key, (Boolean) this.defaultValue);
    }
}
