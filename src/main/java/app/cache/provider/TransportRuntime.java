/*
 * Keeps one application-wide runtime in a volatile static field: initialize() builds it through
 * TransportRuntimeComponentImpl, and getInstance() returns it. accept() turns a SendRequest into
 * an Event stamped by two clocks and passes it, with the callback, to the scheduler.
 */
package app.cache.provider;

import android.content.Context;
import app.cache.ExceptionHandler;
import app.cache.provider.data.DataSource;
import app.cache.provider.domain.Operation;
import app.cache.provider.domain.support.Resolver;
import app.cache.provider.domain.support.VersionInfo;
import app.core.cache.core.provider.TaskCallback;

/**
 * The transport runtime: takes the send requests of the transports (EventTransport), turns each
 * into a stored event and hands it to the scheduler. At start it schedules every stored context
 * again. There is one runtime per application, made by initialize.
 */
public final class TransportRuntime implements TaskCallback {
    private static volatile TransportRuntime instance;

    private final DataSource eventClock;
    private final DataSource uptimeClock;
    private final Operation scheduler;
    private final Resolver uploader;
    /**
     * The application context this instance was built for; initialize compares against it to
     * decide whether to rebuild.
     */
    private Context context;

    public TransportRuntime(DataSource eventClock, DataSource uptimeClock, Operation scheduler, Resolver uploader,
            VersionInfo initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        // This runs during construction, so every new runtime, including one rebuilt for another
        // application context, does the start-up scheduling again.
        initializer.ensureContextsScheduled();
    }

    /** Builds the application's runtime from the context, once. */
    public static void initialize(Context context) {
        Context application = context.getApplicationContext();
        synchronized (TransportRuntime.class) {
            // Compared by reference, so a different application context causes a new component and
            // a new runtime.
            if (instance == null || instance.context != application) {
                TransportRuntime runtime = TransportRuntimeComponentImpl.builder().attachTo(application).build().getTransportRuntime();
                // Set before the volatile write to instance, so a thread that later reads instance
                // also sees this field.
                runtime.context = application;
                instance = runtime;
            }
        }
    }

    public static TransportRuntime getInstance() {
        // Reading the volatile field once means the null check and the return use the same
        // reference.
        TransportRuntime runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }

    public Resolver getUploader() {
        return uploader;
    }

    @Override
    public void accept(SendRequest request, ExceptionHandler callback) {
        // The key comes from the request name, the revision from eventClock and the expiry from
        // uptimeClock.
        Event event = (Event) EventInternal.newBuilder().setKey(request.name()).setRevision(eventClock.ticks())
                .setExpiry(uptimeClock.ticks()).setPayload(new EncodedPayload(request.getBytes())).build();
        // Throws ClassCastException if the request's service client is not a TransportContext.
        scheduler.schedule((TransportContext) request.serviceClient(), event, callback);
    }
}
