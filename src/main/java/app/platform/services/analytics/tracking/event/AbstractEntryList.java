/*
 * Keeps a final reference to an EntryList; subclasses supply iterator().
 */
package app.platform.services.analytics.tracking.event;

/** An Iterable over an EntryList. */
public abstract class AbstractEntryList implements Iterable<Object> {
    public final EntryList list;

    /** The marker is not used. */
    public AbstractEntryList(EntryList list, Object marker) {
        this.list = list;
    }
}
