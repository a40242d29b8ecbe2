/*
 * Immutable view of one batch sent to a backend.
 */
package app.cache;

import app.cache.provider.Event;
import java.util.Collections;
import java.util.List;

/** What a backend is sent: a batch of events of one context, and the context's extras. */
public final class BackendRequest {
    private final List<Event> events;
    private final byte[] extras;

    public BackendRequest(List<Event> events, byte[] extras) {
        // The list is wrapped, not copied, so later changes to the caller's list show through
        // getEvents, while nothing can be changed through this object.
        this.events = Collections.unmodifiableList(events);
        this.extras = extras;
    }

    public List<Event> getEvents() {
        return events;
    }

    /**
     * The array itself is returned, so changes made through it affect this request.
     */
    public byte[] getExtras() {
        return extras;
    }
}
