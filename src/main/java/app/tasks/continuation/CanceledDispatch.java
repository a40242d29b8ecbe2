/*
 * CanceledOnlyListener.start posts this Runnable to its executor. The listener is checked again
 * under the wrapper's lock because cancel() may clear it between posting and running.
 */
package app.tasks.continuation;

/**
 * Tells the canceled listener that its task was canceled, unless it was cleared meanwhile.
 */
public final class CanceledDispatch implements Runnable {
    public final CanceledOnlyListener listener;

    public CanceledDispatch(CanceledOnlyListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        synchronized (CanceledOnlyListener.getLock(this.listener)) {
            if (CanceledOnlyListener.getListener(this.listener) != null) {
                CanceledOnlyListener.getListener(this.listener).onCanceled();
            }
        }
    }
}
