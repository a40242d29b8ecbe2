/*
 * Delegates hasNext and next to an iterator taken from the EntryList's list at construction, so
 * order and end-of-list behaviour are the list's. remove keeps the Iterator default, which throws
 * UnsupportedOperationException.
 */
package app.platform.services.analytics.tracking.event;

import java.util.Iterator;

/** Walks the entries of an EntryList from the first. */
public final class EntryIterator implements Iterator<Object> {
    private final Iterator<?> entries;

    /** The marker is not used. */
    public EntryIterator(EntryList list, Object marker) {
        this.entries = list.entries.iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
