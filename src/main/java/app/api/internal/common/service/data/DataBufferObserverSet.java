/*
 * Fans each change event out to every observer in one set. Because the set is itself a
 * DataObserver, it can be passed anywhere a single observer is expected, and it relays each
 * callback with its arguments unchanged.
 */
package app.api.internal.common.service.data;

import java.util.HashSet;

/**
 * Sends each change event to every registered observer. Since this is a HashSet, an observer added
 * twice is called once, and the call order is unspecified.
 */
public final class DataBufferObserverSet implements DataObserver, DataObserver.ObserverSet {
    /**
     * Membership uses the observers' own equals and hashCode, so two observers that compare equal
     * count as one entry.
     */
    public HashSet<DataObserver> observers = new HashSet<>();

    @Override
    public final void addObserver(DataObserver observer) {
        this.observers.add(observer);
    }

    /**
     * Lets a caller check whether any event would reach anyone before raising it.
     */
    public final boolean hasListeners() {
        return !this.observers.isEmpty();
    }

    @Override
    public final void onChanged() {
        // An observer that adds or removes observers inside its callback makes this loop throw
        // ConcurrentModificationException.
        for (DataObserver onChanged : this.observers) {
            onChanged.onChanged();
        }
    }

    @Override
    public final void onChangeWithPayload(int i, int i2, int i3) {
        // The three payload arguments go to each observer in the same order they arrive, with no
        // range checks here.
        for (DataObserver onChangeWithPayload : this.observers) {
            onChangeWithPayload.onChangeWithPayload(i, i2, i3);
        }
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        for (DataObserver onItemRangeInserted : this.observers) {
            onItemRangeInserted.onItemRangeInserted(i, i2);
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        for (DataObserver onItemRangeRemoved : this.observers) {
            onItemRangeRemoved.onItemRangeRemoved(i, i2);
        }
    }

    @Override
    public final void onItemRangeMoved(int i, int i2) {
        // A move passes from and to positions rather than a count, unlike the insert and remove
        // events.
        for (DataObserver onItemRangeMoved : this.observers) {
            onItemRangeMoved.onItemRangeMoved(i, i2);
        }
    }

    /**
     * After this, hasListeners is false and every event is dropped until an observer is added
     * again.
     */
    public final void clearListeners() {
        this.observers.clear();
    }

    @Override
    public final void removeObserver(DataObserver observer) {
        // Removing an observer that was never added does nothing.
        this.observers.remove(observer);
    }
}
