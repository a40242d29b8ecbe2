package app.cache.provider.pipeline;

/** The scheduler, under this package's name. */
public interface TupleHandler {
}
