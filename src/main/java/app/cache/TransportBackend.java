package app.cache;

import app.cache.provider.Settings2;

public interface TransportBackend {
    BackendResponse send(BackendRequest request);
    /**
     * The return type lets an implementation hand back another Settings2 than the one passed in.
     */
    Settings2 decorate(Settings2 event);
}
