package app.api.internal.common.service.flags;

public final class CallableContinuation extends FlagValue {
    /**
     * Key and Long default. The source is cast back to Long when resolved.
     */
    public CallableContinuation(String str, Long l) {
        super(str, l);
    }

    @Override
    public final Object resolve(String str) {
        return FlagValue.reader.putLong(this.key, (Long) this.source);
    }
}
