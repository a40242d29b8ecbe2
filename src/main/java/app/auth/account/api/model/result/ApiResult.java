package app.auth.account.api.model.result;

import app.auth.account.api.model.Results;

/** The result of an API call that a ResponseHolder holds. */
public interface ApiResult extends Results.Result {
}
