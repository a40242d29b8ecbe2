/*
 * Handles a result by storing it in the shared ResponseHolder and returning that same holder, so
 * each handled result replaces the previous one.
 */
package app.auth.account.api.model.response;

import app.auth.account.api.model.result.ApiResult;
import app.auth.account.api.model.result.ResponseHolder;

public final class ResultForwarder implements ResultConverters.ResultHandler {

    public final ResponseHolder holder;

    public ResultForwarder(ResponseHolder response) {
        this.holder = response;
    }

    @Override
    public final Object handle(ApiResult result) {
        this.holder.setResult(result);
        return this.holder;
    }
}
