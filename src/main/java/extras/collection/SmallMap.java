/*
 * HashMap whose initial capacity is at least 1, tolerating zero or negative requests.
 */
package extras.collection;

import java.util.HashMap;

/** A map sized for few entries. */
public class SmallMap<K, V> extends HashMap<K, V> {
    public SmallMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}
