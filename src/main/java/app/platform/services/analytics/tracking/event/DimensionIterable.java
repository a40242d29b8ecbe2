package app.platform.services.analytics.tracking.event;

import java.util.Iterator;

public final class DimensionIterable extends AbstractEntryList {

    public DimensionIterable(EntryList list) {

        // The base gets null, and the list is kept in type for iteration.
        super(list, null);

        this.type = list;
    }

    /**
     * The marker is not used.
     */
    public DimensionIterable(EntryList list, AccessMarker marker) {
        this(list);
    }

    @Override
    public final Iterator iterator() {
        // A new iterator on every call, so each loop starts from the beginning.
        return new EntryIterator(type, null);
    }

    public final EntryList type;
}
