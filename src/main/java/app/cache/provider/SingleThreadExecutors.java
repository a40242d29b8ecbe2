package app.cache.provider;

/** The callback of a send, under the name that the transport uses. */
public interface SingleThreadExecutors extends app.cache.ExceptionHandler {
}
