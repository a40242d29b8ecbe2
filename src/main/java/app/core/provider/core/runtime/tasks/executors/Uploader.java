/*
 * Uploads the stored events of one transport context to its backend. upload hands a runnable to
 * the executor; runTask cleans the store, calls send, and on a runtime error logs and reschedules
 * with attempt + 1, always calling done. send loads a batch inside the guard, sends it or builds a
 * fatal answer for an unknown backend, records the answer, and on OK checks for more pending
 * events. The static methods are the bodies that the guarded commands run.
 */
package app.core.provider.core.runtime.tasks.executors;

import android.content.Context;
import app.async.tasks.persistence.PersistedEvent;
import app.cache.BackendRequest;
import app.cache.TransportBackend;
import app.cache.BackendResponse;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;
import app.cache.provider.source.DataSource;
import app.core.provider.core.runtime.args.Args;
import app.core.provider.core.runtime.kind.Kind;
import app.core.provider.core.runtime.tasks.supplier.Supplier;
import app.transport.internal.transport.runtime.logging.Logging;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The uploader. An upload job of a context sends the context's stored events to its backend: what
 * the backend took, or refused for good, leaves the store; after a transient error the events
 * stay and the upload is scheduled again with the next attempt.
 */
public final class Uploader implements app.cache.provider.pipeline.work.Reader,
        app.cache.provider.domain.support.Resolver {
    static final String TAG = "Uploader";

    private final Context context;
    private final app.core.provider.core.runtime.config.Config backends;
    private final Supplier store;
    private final WorkScheduler workScheduler;
    private final Executor executor;
    private final Kind guard;
    private final Args clock;

    public Uploader(Context context, app.core.provider.core.runtime.config.Config backends, Supplier store,
            WorkScheduler workScheduler, Executor executor, Kind guard, Args clock) {
        this.context = context;
        this.backends = backends;
        this.store = store;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
    }

    @Override
    public void upload(TransportContext context, int attempt, Runnable done) {
        // The upload runs later on the executor; this method returns immediately.
        executor.execute(app.async.tasks.scheduling.UploadRunnable.create(this, context, attempt, done));
    }

    public static void runTask(Uploader uploader, TransportContext context, int attempt, Runnable done) {
        try {
            // cleanUp runs in its own guarded section before the send, separate from the batch
            // load.
            uploader.guard.runCriticalSection(() -> uploader.store.cleanUp());
            uploader.send(context, attempt);
        } catch (RuntimeException e) {
            Logging.logErrorTagged(TAG, "Upload failed.", e);
            // Only RuntimeException is caught here; the retry count grows by one, so a failed
            // attempt 2 schedules attempt 3.
            uploader.workScheduler.schedule(context, attempt + 1);
        } finally {
            // done runs in finally, so the caller learns the job ended even after an exception.
            done.run();
        }
    }

    void send(TransportContext context, int attempt) {
        // The batch load runs as a guarded command, not directly on the store.
        Iterable events = (Iterable) guard.runCriticalSection(
                app.core.cache.core.provider.tasks.commands.IterateCommand.record(this, context));
        // An empty batch ends the attempt without contacting any backend or rescheduling.
        if (!events.iterator().hasNext()) {
            return;
        }
        TransportBackend backend = backends.get(context.getBackendName());
        BackendResponse response;
        if (backend == null) {
            Logging.logDebugMessageTagged(TAG, "Unknown backend for %s, deleting event batch for it... %s",
                    context.getBackendName(), "");
            // An unknown backend gets a FATAL_ERROR answer, so the batch is treated as refused for
            // good rather than retried.
            response = new BackendResponse(BackendResponse.FATAL_ERROR, -1);
        } else {
            List<Event> batch = new ArrayList<>();
            for (Object event : events) {
                batch.add(((PersistedEvent) event).getEvent());
            }
            // The request carries the unwrapped events plus the context's extras.
            response = backend.send(new BackendRequest(batch, context.getExtras()));
        }
        guard.runCriticalSection(app.cache.provider.async.tasks.CacheLoader.create(this, response, events, context, attempt));
        // Only an OK answer leads to the guarded check for further pending events; other answers
        // end the attempt here.
        if (response.getStatus() == BackendResponse.OK) {
            guard.runCriticalSection(app.core.cache.core.provider.tasks.commands.ResolveCommand.record(this, context, 1));
        }
    }

    /** Records the backend's answer to a batch; after a transient error schedules the next attempt. */
    public static Object recordResponse(Uploader uploader, DataSource response, Iterable events, TransportContext context,
            int attempt) {
        BackendResponse answer = (BackendResponse) response;
        // A transient error leaves the events stored and schedules attempt + 1; nothing is
        // recorded.
        if (answer.getStatus() == BackendResponse.TRANSIENT_ERROR) {
            uploader.workScheduler.schedule(context, attempt + 1);
            return null;
        }
        // OK and every other non-transient status both reach recordSuccess for the batch.
        uploader.store.recordSuccess(events);
        if (answer.getStatus() == BackendResponse.OK) {
            // The next call time is the clock's current ticks plus the backend's wait, e.g. ticks
            // 1000 and wait 500 give 1500.
            uploader.store.recordNextCallTime(context, uploader.clock.ticks() + answer.getNextRequestWaitMillis());
        }
        return null;
    }

    /** The next batch of the context's stored events. */
    public static Iterable iterate(Uploader uploader, TransportContext context) {
        return uploader.store.loadBatch(context);
    }

    /** Schedules the context's upload when events are still stored for it. */
    public static Object resolve(Uploader uploader, TransportContext context, int attempt) {
        // The upload is scheduled again with the same attempt number, not a raised one.
        if (uploader.store.hasPendingEventsFor(context)) {
            uploader.workScheduler.schedule(context, attempt);
        }
        return null;
    }
}
