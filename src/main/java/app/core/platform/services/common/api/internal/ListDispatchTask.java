/*
 * Runs on a worker thread to recompute the setup's selection and store it in the owner's registry.
 * It then attaches every listener entry, in list order, to the setup's accessor and that stored
 * selection.
 */
package app.core.platform.services.common.api.internal;

import androidx.annotation.WorkerThread;

import java.util.ArrayList;

/**
 * Stores a newly computed selection on the owner and hands it to every entry in the list.
 */
public final class ListDispatchTask extends WorkerTask {
    public final ConnectionSetup setup;
    public final ArrayList<app.core.platform.services.common.api.ConnectionListener.Entry> entries;

    public ListDispatchTask(ConnectionSetup setup, ArrayList<app.core.platform.services.common.api.ConnectionListener.Entry> arrayList) {
        super(setup, null);
        this.setup = setup;
        entries = arrayList;
    }

    @Override
    @WorkerThread
    public final void run() {
        // The result is stored before the loop, so each entry below reads the same freshly
        // computed selection from the registry.
        ConnectionSetup.getOwner(this.setup).registry.selection = ConnectionSetup.computeSelection(this.setup);
        ArrayList<app.core.platform.services.common.api.ConnectionListener.Entry> list = entries;
        // The size is read once, so entries added to the list while the loop runs are not visited.
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object o = list.get(i);
            i++;
            ((app.core.platform.services.common.api.ConnectionListener.Entry) o)
                    .attach(ConnectionSetup.getAccessor(this.setup),
                            ConnectionSetup.getOwner(this.setup).registry.selection);
        }
    }
}
