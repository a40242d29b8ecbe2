package app.async.tasks.persistence;

import app.cache.provider.Event;
import app.cache.provider.TransportContext;

/** An event as the store keeps it: its row id, its transport context and the event. */
public abstract class PersistedEvent {
    /** The row id. */
    public abstract long getId();

    /** The transport context. */
    public abstract TransportContext getTransportContext();

    /** The event. */
    public abstract Event getEvent();
}
