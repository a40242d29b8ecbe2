package app.core.platform.services.common.api.internal;

import android.os.RemoteException;

import annotations.core.NonNull;
import annotations.core.Nullable;

/**
 * Removes the entry registered under a key and reports whether one was found.
 */
public final class RequestHandlerImpl extends CampaignParamsHolder<Boolean> {
    public final Task.ConnectionListener<?> ToStringHelper;

    public RequestHandlerImpl(Task.ConnectionListener<?> xa, app.tasks.continuation.TaskOwner<Boolean> d) {
        super(4, d);
        this.ToStringHelper = xa;
    }

    @Override
    @Nullable
    public final app.api.internal.common.service.manager.FeatureInfo[] getRequiredFeatures(ContainerSource.ConnectionListener<?> xa) {
        // Only looks the entry up; removal happens in execute.
        EncodeCompleteListener oVar = (EncodeCompleteListener) xa.getSessions().get(ToStringHelper);
        if (oVar != null) {
            return oVar.executor.ToStringHelper();
        }
        return null;
    }

    @Override
    public final void execute(ContainerSource.ConnectionListener<?> xa) throws RemoteException {
        // Lookup and removal are one step, so a second run for the same key finds nothing and
        // reports false.
        EncodeCompleteListener oVar = (EncodeCompleteListener) xa.getSessions().remove(ToStringHelper);
        if (oVar != null) {
            oVar.source.source(xa.getId(), source);
            oVar.executor.executor();
        } else {
            // A missing key reports FALSE to the owner rather than throwing.
            source.onResult(Boolean.FALSE);
        }
    }

    @Override
    public final boolean canRun(ContainerSource.ConnectionListener<?> xa) {
        EncodeCompleteListener oVar = (EncodeCompleteListener) xa.getSessions().get(ToStringHelper);
        // Runnable only while an entry exists for the key and its executor's onResult returns
        // true.
        return oVar != null && oVar.executor.onResult();
    }

    @Override
    public final void report(@NonNull Failure gkb, boolean z) {

    }
}
