package app.api.internal.common.service.data;

import java.util.HashSet;

/**
 * Sends each change event to every registered observer. Since this is a HashSet, an observer added
 * twice is called once, and the call order is unspecified.
 */
public final class BatchResult implements DataObserver, DataObserver.ObserverSet {
    public HashSet<DataObserver> executor = new HashSet<>();

    @Override
    public final void addEntity(DataObserver field) {
        this.executor.add(field);
    }

    public final boolean hasListeners() {
        return !this.executor.isEmpty();
    }

    @Override
    public final void onChanged() {
        // An observer that adds or removes observers inside its callback makes this loop throw
        // ConcurrentModificationException.
        for (DataObserver onChanged : this.executor) {
            onChanged.onChanged();
        }
    }

    @Override
    public final void onChangeWithPayload(int i, int i2, int i3) {
        for (DataObserver onChangeWithPayload : this.executor) {
            onChangeWithPayload.onChangeWithPayload(i, i2, i3);
        }
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        for (DataObserver onItemRangeInserted : this.executor) {
            onItemRangeInserted.onItemRangeInserted(i, i2);
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        for (DataObserver onItemRangeRemoved : this.executor) {
            onItemRangeRemoved.onItemRangeRemoved(i, i2);
        }
    }

    @Override
    public final void onItemRangeMoved(int i, int i2) {
        for (DataObserver onItemRangeMoved : this.executor) {
            onItemRangeMoved.onItemRangeMoved(i, i2);
        }
    }

    public final void clearListeners() {
        this.executor.clear();
    }

    @Override
    public final void removeEntity(DataObserver field) {
        // Removing an observer that was never added does nothing.
        this.executor.remove(field);
    }
}
