package app.core.platform.services.common.api.internal;

import annotations.core.WorkerThread;

import java.util.ArrayList;

/**
 * Stores a newly computed selection on the owner and hands it to every entry in the list.
 */
public final class ListDispatchTask extends DisconnectScheduler {
    public final Experimental bundle;
    public final ArrayList<app.core.platform.services.common.api.ConnectionListener.Entry> type;

    public ListDispatchTask(Experimental tkv, ArrayList<app.core.platform.services.common.api.ConnectionListener.Entry> arrayList) {
        super(tkv, null);
        this.bundle = tkv;
        type = arrayList;
    }

    @Override
    @WorkerThread
    public final void executor() {
        // The selection is stored on the owner before the loop, so every entry receives the same
        // freshly computed value.
        Experimental.getOwner(this.bundle).registry.selection = Experimental.computeSelection(this.bundle);
        ArrayList<app.core.platform.services.common.api.ConnectionListener.Entry> list = type;
        // Size is read once, so entries added to the list during dispatch are not visited.
        int size = list.size();
        int i = 0;
        // An empty list only stores the selection.
        while (i < size) {
            Object o = list.get(i);
            i++;
            ((app.core.platform.services.common.api.ConnectionListener.Entry) o)
                    .attach(Experimental.getAccessor(this.bundle),
                            Experimental.getOwner(this.bundle).registry.selection);
        }
    }
}
