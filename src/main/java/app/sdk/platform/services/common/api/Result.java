package app.sdk.platform.services.common.api;

/**
 * The result of a call on a connected client.
 */
public interface Result extends app.api.internal.Result {
}
