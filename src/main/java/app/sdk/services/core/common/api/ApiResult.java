package app.sdk.services.core.common.api;

/** The outcome of an API call as this package names it. */
public interface ApiResult extends app.api.internal.Result {
}
