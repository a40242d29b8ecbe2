/*
 * Declares the store that keeps events per transport context until upload: persist is bounded by a
 * capacity, loadBatch reads in batches, recordSuccess deletes sent events and cleanUp removes aged
 * ones. A per-context next-call time gates when the backend may be called.
 */
package app.cache.provider.pipeline.store;

import app.cache.provider.Event;
import app.cache.provider.TransportContext;
import app.core.platform.service.runtime.scheduling.storage.ContextStore;
import app.core.platform.service.runtime.sync.SyncGuard;

/** The event store: events kept per transport context until they are uploaded. */
public interface DataStore extends ContextStore, SyncGuard {
    /** Keeps the event; returns its id, or -1 when the store is full. */
    long persist(TransportContext context, Event event);

    /** The stored events of the context (PersistedEvent), at most one batch. */
    Iterable loadBatch(TransportContext context);

    /** Removes events that were sent. */
    void recordSuccess(Iterable events);

    /**
     * True when at least one event of the context is still stored.
     */
    boolean hasPendingEventsFor(TransportContext context);

    /** Wall time before which the context's backend is not to be called again. */
    long getNextCallTime(TransportContext context);

    /**
     * Sets the time, in milliseconds, that getNextCallTime later reports for the context.
     */
    void recordNextCallTime(TransportContext context, long timestampMs);

    /** Removes events older than the configured age; returns how many. */
    int cleanUp();
}
