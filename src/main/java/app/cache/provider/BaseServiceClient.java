package app.cache.provider;

/** The transport context (backend name, extras, priority) as the send request names it; see TransportContext. */
public interface BaseServiceClient {
}
