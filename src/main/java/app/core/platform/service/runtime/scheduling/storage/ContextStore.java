/*
 * Supplies the raw Iterable whose elements WorkInitializer.scheduleAll casts to TaskContext.
 */
package app.core.platform.service.runtime.scheduling.storage;

/** The transport contexts that have stored events. */
public interface ContextStore {
    Iterable loadContexts();
}
