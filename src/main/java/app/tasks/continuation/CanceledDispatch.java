package app.tasks.continuation;

/**
 * Tells the canceled listener that its task was canceled, unless it was cleared meanwhile.
 */
public final class CanceledDispatch implements Runnable {
    public final CanceledOnlyListener source;

    public CanceledDispatch(CanceledOnlyListener source) {
        this.source = source;
    }

    @Override
    public final void run() {
        synchronized (CanceledOnlyListener.getLock(this.source)) {
            if (CanceledOnlyListener.getListener(this.source) != null) {
                CanceledOnlyListener.getListener(this.source).onCanceled();
            }
        }
    }
}
