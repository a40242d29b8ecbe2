/*
 * Binder interface that delivers one integer status code through onStatus.
 */
package app.auth.account.api.model.response.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 状态回调
 */
public interface StatusCallback extends IInterface {
    void onStatus(int statusCode) throws RemoteException;
}
