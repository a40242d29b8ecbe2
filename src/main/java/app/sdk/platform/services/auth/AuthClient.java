package app.sdk.platform.services.auth;

/**
 * Type parameter of the sign-in client builder that the connection manager is given.
 */
public interface AuthClient {
}
