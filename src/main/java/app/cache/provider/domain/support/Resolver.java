/*
 * Contract of the uploader; TransportRuntime returns its instance from getUploader.
 */
package app.cache.provider.domain.support;

import app.cache.provider.TransportContext;

/** The uploader: sends the stored events of a context to its backend, then runs done. */
public interface Resolver {
    void upload(TransportContext context, int attempt, Runnable done);
}
