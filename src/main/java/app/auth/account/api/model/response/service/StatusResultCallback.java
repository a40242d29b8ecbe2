/*
 * Bridges a binder status code into the result path: each onStatus call builds a Status from the
 * int and hands it to the holder given at construction.
 */
package app.auth.account.api.model.response.service;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.auth.account.api.model.client.result.ResultSupport;

/**
 * 状态绑定
 */
public final class StatusResultCallback extends BaseStatusCallback {

    /**
     * Fixed at construction, so every status this callback receives goes to this one holder.
     */
    public final ResultSupport.ResultHolder<Status> holder;

    public StatusResultCallback(ResultSupport.ResultHolder<Status> holder) {
        this.holder = holder;
    }

    /**
     * Each call wraps the raw code in a new Status and forwards it to the same holder.
     */
    @Override
    public final void onStatus(int status) throws RemoteException {
        this.holder.deliverResult(new Status(status));
    }
}
