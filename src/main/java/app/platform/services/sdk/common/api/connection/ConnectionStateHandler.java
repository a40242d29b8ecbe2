package app.platform.services.sdk.common.api.connection;

import android.os.Bundle;

import app.api.internal.common.service.manager.ConnectionResult;
import app.platform.services.sdk.common.api.ApiResult;
import app.platform.services.sdk.common.api.EntityBase;

/**
 * What the connection manager does in one connection state.
 */
public interface ConnectionStateHandler {
    void onReportBinding(ConnectionResult result, EntityBase<?> api, boolean optional);

    boolean connect();

    void onStart();

    void onConnected(Bundle connectionHint);

    void version(int cause);

    void onStop();

    <A extends EntityBase.ClientType, R extends ApiResult, T extends EntityCalls.Builder<R, A>> T enqueue(T call);

    <A extends EntityBase.ClientType, T extends EntityCalls.Builder<? extends ApiResult, A>> T dispatch(T call);
}
