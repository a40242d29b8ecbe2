/*
 * Holds the given list by reference, not a copy; EntryIterator reads the package-private field
 * directly.
 */
package app.platform.services.analytics.tracking.event;

import java.util.List;

/** A list of entries that DimensionIterable walks. */
public final class EntryList {
    final List<?> entries;

    public EntryList(List<?> entries) {
        this.entries = entries;
    }
}
