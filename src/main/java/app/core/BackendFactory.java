/*
 * Single-method contract that turns a CreationContext into a TransportBackend through create.
 */
package app.core;

import app.cache.TransportBackend;
import app.core.transport.core.cache.backend.CreationContext;

/**
 * Makes a backend from its creation context. An app registers a factory for a backend name with
 * a meta-data entry of its manifest: name "transport.backend." + backend name, value the class
 * name of the factory (which has a public no-argument constructor).
 */
public interface BackendFactory {
    TransportBackend create(CreationContext creationContext);
}
