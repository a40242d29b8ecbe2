/*
 * Contract for a backend: send delivers a batch and returns its status, and decorate lets the
 * backend adjust each event.
 */
package app.cache;

import app.cache.provider.Event;

public interface TransportBackend {
    BackendResponse send(BackendRequest request);
    /**
     * The return type lets an implementation hand back another Event than the one passed in.
     */
    Event decorate(Event event);
}
