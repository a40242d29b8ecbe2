/*
 * Single-method callback that decides, per client error code, whether the code is allowed.
 */
package app.sdk.platform.services.common;

/**
 * Tells which client error codes count against a connection.
 */
public interface ConnectionPolicy {
    boolean isAllowed(int errorCode);
}
