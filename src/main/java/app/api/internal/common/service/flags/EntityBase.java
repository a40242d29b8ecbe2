package app.api.internal.common.service.flags;

public final class EntityBase extends FlagValue {
    /**
     * Key and Integer default. The source is cast back to Integer when resolved.
     */
    public EntityBase(String str, Integer num) {
        super(str, num);
    }

    @Override
    public final Object resolve(String str) {
        return FlagValue.reader.putInteger(this.key, (Integer) this.source);
    }
}
