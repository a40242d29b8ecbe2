package app.auth.account.api.model.response.service;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.auth.account.api.model.client.result.ResultSupport;

/**
 * 状态绑定
 */
public final class ContainerSource extends BooleanTokenBuffer {

    public final ResultSupport.ResultHolder<Status> type;

    public ContainerSource(ResultSupport.ResultHolder<Status> containerManager) {
        this.type = containerManager;
    }

    /**
     * Each call wraps the raw code in a new Status and forwards it to the same holder.
     */
    @Override
    public final void onStatus(int status) throws RemoteException {
        this.type.executor(new Status(status));
    }
}
