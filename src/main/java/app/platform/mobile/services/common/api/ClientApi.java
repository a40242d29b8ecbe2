package app.platform.mobile.services.common.api;

/** Describes one API: the options it takes, the client it connects and the builder of that client. */
public final class ClientApi<O extends ClientApi.ApiOptions> {

    /** Options that a caller passes for an API. */
    public interface ApiOptions {
    }

    /** A connected client of an API. */
    public interface Client {
    }

    /** Builds the client of an API. */
    public abstract static class Builder<T extends Client, O> {
    }
}
