/*
 * Groups the connection's client types: ClientKey is the registry key, and ClientRecord's isClosed
 * decides both ConnectionSession.isAvailable and whether ConnectedState.dispatch runs a call.
 */
package app.platform.services.sdk.common.api;

/**
 * An API of the connection: its clients, the keys they are registered under, and their records.
 */
public final class ConnectionApi<O> {
    /** A client that calls run on. */
    public interface ClientType {
    }

    /** The key a client is registered under. */
    public static final class ClientKey<C extends ClientType> {
    }

    /** A registered client; calls run on it once it is connected. */
    public interface ClientRecord extends ClientType {
        boolean isClosed();
    }
}
