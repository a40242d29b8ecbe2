package app.auth.account.api.model.call;

import app.auth.account.api.model.Results;

/** The result of an API call made through a PendingCall. */
public interface CallResult extends Results.Result {
}
