package app.async.runtime.async.tasks;

/** The transport context, under this package's name (see app.cache.provider.TransportContext). */
public interface TaskContext {
}
