package app.commands.core.tracking.tracking;

import java.util.Comparator;

/** Orders a transport's parameter records by class name, so each kind prints in the same place. */
public final class TaskExecutors implements Comparator<AbstractParams> {
    public final ServiceConnectionListener transport;

    public TaskExecutors(ServiceConnectionListener transport) {
        this.transport = transport;
    }

    @Override
    public int compare(AbstractParams a, AbstractParams b) {
        return a.getClass().getName().compareTo(b.getClass().getName());
    }
}
