package app.cache;

/** The backend registry: the backend of a name, or null when none is registered. */
public interface BatchResult {
    TransportBackend get(String name);
}
