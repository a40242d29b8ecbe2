package app.api.internal.common.service.flags;

public final class BooleanTokenBuffer extends FlagValue {
    /**
     * Key and Boolean default. The source is cast back to Boolean when resolved.
     */
    public BooleanTokenBuffer(String str, Boolean bool) {
        super(str, bool);
    }

    @Override
    public final Object resolve(String str) {
        return FlagValue.reader.putBoolean(this.key, (Boolean) this.source);
    }
}
