/*
 * Lets a callback be built on StatusCallbackStub without writing onStatus; StatusResultCallback
 * overrides it to deliver a Status.
 */
package app.auth.account.api.model.response.service;

import android.os.RemoteException;

/**
 * The default onStatus drops the code; subclasses override it to act on it.
 */
public class BaseStatusCallback extends StatusCallbackStub {

    @Override
    public void onStatus(int status) throws RemoteException {
    }
}
