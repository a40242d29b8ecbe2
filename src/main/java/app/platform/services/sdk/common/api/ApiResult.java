package app.platform.services.sdk.common.api;

/**
 * The result of a call on a connected client.
 */
public interface ApiResult extends app.api.internal.Result {
}
