package app.platform.mobile.services.auth;

/** Options of the sign-in client. */
public class AuthMode {
}
