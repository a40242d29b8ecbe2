/*
 * Immutable descriptor that can be built only through create, since the constructor is private.
 */
package app.analytics.event;

/** Describes an extension field of message type M: its wire kind, value class and tag. */
public final class FieldType<M extends BaseMessage<M>, T> {
    public final int type;
    public final Class<T> clazz;
    public final int tag;

    private FieldType(int type, Class<T> clazz, int tag) {
        this.type = type;
        this.clazz = clazz;
        this.tag = tag;
    }

    public static <M extends BaseMessage<M>, T> FieldType<M, T> create(int type, Class<T> clazz, long tag) {
        // The cast keeps the low 32 bits of tag; values within int range pass unchanged.
        return new FieldType<>(type, clazz, (int) tag);
    }
}
