package backend;

import app.cache.BackendRequest;
import app.cache.TransportBackend;
import app.cache.BackendResponse;
import app.cache.provider.Event;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a transport backend, the server that uploads go to (none can be had here). It
 * records every batch it is sent and answers as a server would: a batch while the server is down
 * gets a transient error, a batch with an empty payload is refused for good, any other is taken.
 * Register it for a backend name with the manifest meta-data "transport.backend." + name whose
 * value is backend.RecordingBackend$Factory.
 */
public final class RecordingBackend implements TransportBackend {
    /** What the server received: one entry per batch that it took. */
    public static final List<BackendRequest> received = Collections.synchronizedList(new ArrayList<>());
    /** While true, the server answers every batch with a transient error. */
    public static volatile boolean down;

    @Override
    public BackendResponse send(BackendRequest request) {
        if (down) {
            return new BackendResponse(BackendResponse.TRANSIENT_ERROR, -1);
        }
        for (Event event : request.getEvents()) {
            if (event.getPayload().toByteArray().length == 0) {
                return new BackendResponse(BackendResponse.FATAL_ERROR, -1);
            }
        }
        received.add(request);
        return new BackendResponse(BackendResponse.OK, 0);
    }

    @Override
    public Event decorate(Event event) {
        return event;
    }

    /** Makes the backend; named in the app's manifest. */
    public static final class Factory implements app.core.BackendFactory {
        @Override
        public TransportBackend create(app.core.transport.core.cache.backend.CreationContext creationContext) {
            return new RecordingBackend();
        }
    }
}
