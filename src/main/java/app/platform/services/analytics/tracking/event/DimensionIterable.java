package app.platform.services.analytics.tracking.event;

import java.util.Iterator;

public final class DimensionIterable extends AbstractEntryList {

    public DimensionIterable(EntryList list) {

        // The base gets the list too, and it is kept in entries for iteration.
        super(list, null);

        this.entries = list;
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
        return new EntryIterator(entries, null);
    }

    public final EntryList entries;
}
