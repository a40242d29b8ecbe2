package app.core.cache.core.provider;

/** Takes a built send request and its callback: the runtime, under this package's name. */
public interface TaskCallback extends app.cache.provider.SendRequestHandler {
}
