/*
 * Enum of authentication modes; DEFAULT is its only constant.
 */
package app.auth.account.api.auth;

/**
 * How a client authenticates; client settings default to DEFAULT.
 */
public enum AuthMode {
    DEFAULT
}
