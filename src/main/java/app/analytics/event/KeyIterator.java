/*
 * Adapts the key collection that ParameterBundle.keys returns for the owning bundle into a
 * read-only Iterator. hasNext and next forward to that collection's iterator, which is obtained
 * once, at construction.
 */
package app.analytics.event;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final ParameterBundle owner;
    public Iterator<String> iterator;

    public KeyIterator(ParameterBundle bundle) {
        this.owner = bundle;
        this.iterator = ParameterBundle.keys(this.owner).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.iterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal is refused, so the bundle's keys cannot be changed through this iterator.
        throw new UnsupportedOperationException();
    }
}
