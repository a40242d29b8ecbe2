/*
 * HashSet with a default constructor and one that clamps any capacity below 1 up to 1; for
 * example, -5 becomes 1, so no IllegalArgumentException.
 */
package support.collection;

import java.util.HashSet;

/** A set sized for few elements. */
public class CompactSet<T> extends HashSet<T> {
    public CompactSet() {
        super();
    }

    public CompactSet(int capacity) {
        super(Math.max(capacity, 1));
    }
}
