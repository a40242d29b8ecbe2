/*
 * Resolves an Integer flag by passing its key and default to the shared FlagValue reader.
 */
package app.api.internal.common.service.flags;

public final class IntegerFlag extends FlagValue {
    /**
     * Key and Integer default. The default is cast back to Integer when resolved.
     */
    public IntegerFlag(String str, Integer num) {
        super(str, num);
    }

    @Override
    public final Object resolve(String str) {
        // The cast always succeeds, since the constructor accepts only an Integer. The reader must
        // already be set.
        return FlagValue.reader.getInteger(this.key, (Integer) this.defaultValue);
    }
}
