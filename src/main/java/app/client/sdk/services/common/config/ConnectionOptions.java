package app.client.sdk.services.common.config;

/**
 * Options of a client connection, handed to its connecting state.
 */
public class ConnectionOptions {
}
