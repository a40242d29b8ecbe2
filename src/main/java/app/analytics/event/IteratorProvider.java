/*
 * Static helper that always returns the shared empty iterator from Collections, so callers iterate
 * over nothing.
 */
package app.analytics.event;

import java.util.Collections;
import java.util.Iterator;

/** Iterators for PropertyIterable, which holds nothing: they are empty. */
public final class IteratorProvider {
    private IteratorProvider() {
    }

    public static Iterator<Object> newIterator() {
        return Collections.emptyIterator();
    }
}
