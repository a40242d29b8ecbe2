package app.core.cache.core.provider;

import app.cache.Codec;
import app.core.cache.core.Handler;
import app.cache.Metadata;
import app.cache.provider.SingleThreadExecutors;
import app.cache.Slot;

/**
 * Handler that turns a slot into a SendRequestValue through a SendRequestValue.RequestBuilder chain and passes
 * the result to the TaskCallback. All five fields are final and set only in the constructor, so
 * every slot handled by one instance uses the same client, source, metadata, codec and callback.
 */
public final class EventTransport<T> implements Handler<T> {
    public final BaseServiceClient executor;
    public final String source;
    public final Metadata ToStringHelper;
    public final Codec<T, byte[]> resolver;
    public final TaskCallback version;

    public EventTransport(BaseServiceClient executor, String source, Metadata ToStringHelper, Codec<T, byte[]> resolver, TaskCallback version) {
        this.executor = executor;
        this.source = source;
        this.ToStringHelper = ToStringHelper;
        this.resolver = resolver;
        this.version = version;
    }

    /**
     * Static entry point that only forwards to t.handle. The task and slot are raw types, so the
     * slot's element type is not checked here.
     */
    public static void runHandle(EventTransport t, Slot s, SingleThreadExecutors executors) {
        t.handle(s, executors);
    }

    public static SendRequestValue.RequestBuilder bindClient(SendRequestValue.RequestBuilder dispatcher, BaseServiceClient executor) {
        // Each of the single-overload helpers below forwards one step to the dispatcher and
        // returns what the dispatcher returns, so handle can nest them as one expression.
        return dispatcher.bindClient(executor);
    }

    public static SendRequestValue.RequestBuilder withCodec(SendRequestValue.RequestBuilder dispatcher, Codec resolver) {
        return dispatcher.withCodec(resolver);
    }

    public static SendRequestValue buildBlob(SendRequestValue.RequestBuilder dispatcher) {
        // Ends the chain: the dispatcher's executor() result is the blob handed to finish.
        return dispatcher.executor();
    }

    public static void logError(Exception ex) {

    }

    public static void finish(TaskCallback version, SendRequestValue blob, SingleThreadExecutors executors) {
        // The blob and executors reach the callback unchanged; whatever the callback throws
        // propagates to the caller of handle.
        version.accept(blob, executors);
    }

    public static SendRequestValue.RequestBuilder withMetadata(SendRequestValue.RequestBuilder dispatcher, Metadata ToStringHelper) {
        // Metadata is applied through the dispatcher's source method, not a method named after
        // metadata.
        return dispatcher.source(ToStringHelper);
    }

    /**
     * handle calls this once per slot, so each handled slot starts from whatever
     * SendRequestValue.executor() returns at that moment.
     */
    public static SendRequestValue.RequestBuilder dispatcher() { return SendRequestValue.executor(); }

    public static SendRequestValue.RequestBuilder describe(SendRequestValue.RequestBuilder dispatcher, Slot slot) {
        return dispatcher.describe(slot);
    }

    /**
     * complete uses this executor set rather than one supplied by its caller.
     */
    public static SingleThreadExecutors executors() { return CrashReporter.getInstance(); }

    public static SendRequestValue.RequestBuilder lookup(SendRequestValue.RequestBuilder dispatcher, String source) {
        return dispatcher.lookup(source);
    }

    // Builds the blob through a fresh dispatcher and hands it to the callback.
    @Override
    public void handle(Slot<T> slot, SingleThreadExecutors executors) {
        // Java evaluates the innermost call first, so the steps run in this order: obtain a
        // dispatcher, bind the client, describe the slot, look up the source, set the codec, apply
        // the metadata, build, then finish. Reordering the nesting changes the order in which the
        // dispatcher sees these settings.
        finish(version,
                buildBlob(withMetadata(withCodec(lookup(describe(bindClient(dispatcher(),
                executor), slot), source), resolver),
                ToStringHelper)), executors);
    }

    @Override
    public void complete(Slot<T> slot) {
        // Reuses the handle path with the executors from CrashReporter.getInstance(), so a
        // completed slot produces and delivers a blob exactly as handle does.
        runHandle(this, slot, executors());
    }
}
