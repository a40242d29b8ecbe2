/*
 * Holds ResultHandler, a one-method form of PendingResultUtil's handler for ApiResult. A lambda
 * supplies handle, and the default convert forwards to it.
 */
package app.auth.account.api.model.response;

import app.auth.account.api.model.result.ApiResult;

/** Converters of API results, usable wherever PendingResultUtil takes a handler. */
public final class ResultConverters {
    private ResultConverters() {
    }

    public interface ResultHandler extends PendingResultUtil.ResultHandler<ApiResult, Object> {
        Object handle(ApiResult result);

        @Override
        default Object convert(ApiResult result) {
            return handle(result);
        }
    }
}
