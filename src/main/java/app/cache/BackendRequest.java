package app.cache;

import app.cache.provider.Settings2;
import java.util.Collections;
import java.util.List;

/** What a backend is sent: a batch of events of one context, and the context's extras. */
public final class BackendRequest {
    private final List<Settings2> events;
    private final byte[] extras;

    public BackendRequest(List<Settings2> events, byte[] extras) {
        this.events = Collections.unmodifiableList(events);
        this.extras = extras;
    }

    public List<Settings2> getEvents() {
        return events;
    }

    public byte[] getExtras() {
        return extras;
    }
}
