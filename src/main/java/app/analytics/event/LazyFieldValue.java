/*
 * Mutable holder of one LiteMessage that starts as null. setValue swaps in the new value and
 * returns the old one.
 */
package app.analytics.event;

/** A field value held for a MessageSet entry; LazyEntry shows it as the entry's value. */
public class LazyFieldValue {
    private LiteMessage value;

    public Object getValue() {
        return value;
    }

    /** Replaces the value and returns the one held before. */
    public Object setValue(LiteMessage value) {
        LiteMessage previous = this.value;
        this.value = value;
        return previous;
    }
}
