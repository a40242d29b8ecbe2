package app.core.platform.service.runtime;

/** The transport context, under this package's name (see app.cache.provider.TransportContext). */
public interface TaskContext {
}
