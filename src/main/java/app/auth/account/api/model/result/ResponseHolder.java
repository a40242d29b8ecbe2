/*
 * setResult replaces any earlier result, and the public field stays null until the first call.
 */
package app.auth.account.api.model.result;

import app.auth.account.api.model.Results;

/** Holds the result that it is given. */
public class ResponseHolder implements Results.ResultValue<ApiResult> {
    public ApiResult result;

    @Override
    public void setResult(ApiResult result) {
        this.result = result;
    }
}
