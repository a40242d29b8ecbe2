package backend;

import app.cache.ContainerSource;
import app.cache.TaskExecutors;
import app.cache.Tokens;
import app.cache.provider.Settings2;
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
public final class RecordingBackend implements TaskExecutors {
    /** What the server received: one entry per batch that it took. */
    public static final List<ContainerSource> received = Collections.synchronizedList(new ArrayList<>());
    /** While true, the server answers every batch with a transient error. */
    public static volatile boolean down;

    @Override
    public Tokens tokensFor(ContainerSource request) {
        if (down) {
            return new Tokens(Tokens.TRANSIENT_ERROR, -1);
        }
        for (Settings2 event : request.getEvents()) {
            if (event.getPayload().toByteArray().length == 0) {
                return new Tokens(Tokens.FATAL_ERROR, -1);
            }
        }
        received.add(request);
        return new Tokens(Tokens.OK, 0);
    }

    @Override
    public Settings2 applySettings(Settings2 event) {
        return event;
    }

    /** Makes the backend; named in the app's manifest. */
    public static final class Factory implements app.core.CacheLoader {
        @Override
        public TaskExecutors create(app.core.transport.core.cache.backend.Config creationContext) {
            return new RecordingBackend();
        }
    }
}
