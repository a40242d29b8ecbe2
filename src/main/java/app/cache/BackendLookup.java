/*
 * Single-method lookup that callers use to find the TransportBackend for a name.
 */
package app.cache;

/** The backend registry: the backend of a name, or null when none is registered. */
public interface BackendLookup {
    TransportBackend get(String name);
}
