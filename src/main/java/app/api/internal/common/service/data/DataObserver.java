/*
 * Receives change notices for a buffer. DataBufferObserverSet implements both this and ObserverSet
 * to relay one event to many observers.
 */
package app.api.internal.common.service.data;

/** Told when the data of a buffer changes. */
public interface DataObserver {
    void onChanged();

    void onChangeWithPayload(int position, int count, int payload);

    void onItemRangeInserted(int position, int count);

    void onItemRangeRemoved(int position, int count);

    /**
     * Unlike insert and remove, a move gives two positions and no count.
     */
    void onItemRangeMoved(int from, int to);

    /** A set of observers. */
    interface ObserverSet {
        void addObserver(DataObserver observer);

        void removeObserver(DataObserver observer);
    }
}
