/*
 * Resolves a Long flag by passing its key and default to the shared FlagValue reader.
 */
package app.api.internal.common.service.flags;

public final class LongFlag extends FlagValue {
    /**
     * Key and Long default. The default is cast back to Long when resolved.
     */
    public LongFlag(String str, Long l) {
        super(str, l);
    }

    @Override
    public final Object resolve(String str) {
        // The cast always succeeds, since the constructor accepts only a Long. The reader must
        // already be set.
        return FlagValue.reader.getLong(this.key, (Long) this.defaultValue);
    }
}
