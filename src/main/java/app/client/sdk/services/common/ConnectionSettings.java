package app.client.sdk.services.common;

/**
 * Settings of a client connection, handed to its connecting state.
 */
public class ConnectionSettings {
}
