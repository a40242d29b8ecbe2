package app.tasks.continuation;

/**
 * Tells the canceled listener that its task was canceled, unless it was cleared meanwhile.
 */
public final class ServiceConnectionListener implements Runnable {
    public final DisconnectSchedulerImpl source;

    public ServiceConnectionListener(DisconnectSchedulerImpl source) {
        this.source = source;
    }

    @Override
    public final void run() {
        synchronized (DisconnectSchedulerImpl.getLock(this.source)) {
            if (DisconnectSchedulerImpl.getListener(this.source) != null) {
                DisconnectSchedulerImpl.getListener(this.source).onCanceled();
            }
        }
    }
}
