package app.api.internal.common.service.flags;

public final class OnCompleteListener extends FlagValue {
    /**
     * Key and String default. The source is cast back to String when resolved.
     */
    public OnCompleteListener(String str, String str2) {
        super(str, str2);
    }

    @Override
    public final Object resolve(String str) {
        return FlagValue.reader.putString(this.key, (String) this.source);
    }
}
