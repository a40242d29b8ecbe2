package app.client.sdk.services.auth;

/**
 * Type parameter of the sign-in client builder that the connection manager is given.
 */
public interface AuthState {
}
