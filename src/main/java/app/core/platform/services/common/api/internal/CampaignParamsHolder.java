package app.core.platform.services.common.api.internal;

import android.os.RemoteException;

import app.api.internal.common.service.manager.FeatureInfo;
import app.tasks.continuation.TaskOwner;

/**
 * A call on a connection that reports its outcome to a task owner.
 */
public abstract class CampaignParamsHolder<T> {
    public final int type;
    public final TaskOwner<T> source;

    public CampaignParamsHolder(int type, TaskOwner<T> source) {
        this.type = type;
        this.source = source;
    }

    public abstract FeatureInfo[] getRequiredFeatures(ContainerSource.ConnectionListener<?> connection);

    public abstract void execute(ContainerSource.ConnectionListener<?> connection) throws RemoteException;

    public abstract boolean canRun(ContainerSource.ConnectionListener<?> connection);

    public abstract void report(Failure failure, boolean z);
}
