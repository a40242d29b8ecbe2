/*
 * Base for a call run against a ClientConnections.Connection: a subclass says which features it
 * needs and whether it can run, does its work in execute, and handles failures in report. The int
 * type and the TaskOwner for results of type T are fixed at construction.
 */
package app.core.platform.services.common.api.internal;

import android.os.RemoteException;

import app.api.internal.common.service.manager.FeatureInfo;
import app.tasks.continuation.TaskOwner;

/**
 * A call on a connection that reports its outcome to a task owner.
 */
public abstract class ConnectionCall<T> {
    public final int type;
    public final TaskOwner<T> taskOwner;

    public ConnectionCall(int type, TaskOwner<T> taskOwner) {
        this.type = type;
        this.taskOwner = taskOwner;
    }

    public abstract FeatureInfo[] getRequiredFeatures(ClientConnections.Connection<?> connection);

    public abstract void execute(ClientConnections.Connection<?> connection) throws RemoteException;

    public abstract boolean canRun(ClientConnections.Connection<?> connection);

    public abstract void report(Failure failure, boolean z);
}
