package app.auth.account.api.model.response;

import app.auth.account.api.model.result.ApiResult;
import app.auth.account.api.model.result.ResponseHolder;

public final class ResultForwarder implements ResultConverters.ResultHandler {

    public final ResponseHolder executor;

    public ResultForwarder(ResponseHolder response) {
        this.executor = response;
    }

    @Override
    public final Object handle(ApiResult cloudSyncType) {
        // Overwrites any earlier result and returns the same holder instead of a new one.
        this.executor.setResult(cloudSyncType);
        return this.executor;
    }
}
