/*
 * Resolves a String flag by passing its key and default to the shared FlagValue reader.
 */
package app.api.internal.common.service.flags;

public final class StringFlag extends FlagValue {
    /**
     * Key and String default. The default is cast back to String when resolved.
     */
    public StringFlag(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final Object resolve(String str) {
        // The cast always succeeds, since the constructor accepts only a String. The reader must
        // already be set.
        return FlagValue.reader.getString(this.key, (String) this.defaultValue);
    }
}
