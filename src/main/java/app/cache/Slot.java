/*
 * Generic holder for an event's unencoded payload that never holds null.
 */
package app.cache;

/** An event as the caller gives it; metadata() is its payload before encoding. */
public final class Slot<T> {
    private final T metadata;

    public Slot(T metadata) {
        // Null is rejected at construction, so metadata() never returns null.
        if (metadata == null) {
            throw new NullPointerException("Null metadata");
        }
        this.metadata = metadata;
    }

    public T metadata() {
        return metadata;
    }
}
