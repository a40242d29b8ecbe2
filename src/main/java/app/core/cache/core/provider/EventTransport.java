/*
 * Sends typed events by turning each slot into a SendRequestValue and passing it to a
 * TaskCallback. handle starts a new RequestBuilder, sets client, slot, name, codec and metadata,
 * builds the value, and gives it with the caller's executors to the callback. complete runs the
 * same path but supplies CrashReporter's executor set, which reports errors instead of passing
 * them to a caller-chosen callback. The callback is the only place where anything leaves this
 * class.
 */
package app.core.cache.core.provider;

import app.cache.Codec;
import app.core.cache.core.Handler;
import app.cache.Metadata;
import app.cache.provider.SingleThreadExecutors;
import app.cache.Slot;

/**
 * Handler that turns a slot into a SendRequestValue through a SendRequestValue.RequestBuilder chain and passes
 * the result to the TaskCallback. All five fields are final and set only in the constructor, so
 * every slot handled by one instance uses the same context, name, encoding, codec and callback.
 */
public final class EventTransport<T> implements Handler<T> {
    /**
     * Set as the service client of every request.
     */
    public final BaseServiceClient context;
    /**
     * Set as the request name through lookup.
     */
    public final String name;
    /**
     * Set as the request metadata through withMetadata.
     */
    public final Metadata encoding;
    /**
     * Converts T events to bytes; handle stores it in the request and does not apply it.
     */
    public final Codec<T, byte[]> codec;
    /**
     * Receives each built request together with the executors.
     */
    public final TaskCallback runtime;

    public EventTransport(BaseServiceClient context, String name, Metadata encoding, Codec<T, byte[]> codec, TaskCallback runtime) {
        this.context = context;
        this.name = name;
        this.encoding = encoding;
        this.codec = codec;
        this.runtime = runtime;
    }

    /**
     * Static entry point that only forwards to t.handle. The task and slot are raw types, so the
     * slot's element type is not checked here.
     */
    public static void runHandle(EventTransport t, Slot s, SingleThreadExecutors executors) {
        // A null t throws NullPointerException here.
        t.handle(s, executors);
    }

    public static SendRequestValue.RequestBuilder bindClient(SendRequestValue.RequestBuilder dispatcher, BaseServiceClient executor) {
        // Each of the single-overload helpers below forwards one step to the dispatcher and
        // returns what the dispatcher returns, so handle can nest them as one expression.
        return dispatcher.bindClient(executor);
    }

    public static SendRequestValue.RequestBuilder withCodec(SendRequestValue.RequestBuilder dispatcher, Codec resolver) {
        // The raw Codec parameter lets handle pass the typed codec field without a conversion.
        return dispatcher.withCodec(resolver);
    }

    public static SendRequestValue buildBlob(SendRequestValue.RequestBuilder dispatcher) {
        // Ends the chain: the dispatcher's buildValue() result is the blob handed to finish.
        return dispatcher.buildValue();
    }

    public static void logError(Exception ex) {

    }

    public static void finish(TaskCallback runtime, SendRequestValue blob, SingleThreadExecutors executors) {
        // The blob and executors reach the callback unchanged; whatever the callback throws
        // propagates to the caller of handle.
        runtime.accept(blob, executors);
    }

    public static SendRequestValue.RequestBuilder withMetadata(SendRequestValue.RequestBuilder dispatcher, Metadata encoding) {
        // The encoding is set as the request's metadata.
        return dispatcher.withMetadata(encoding);
    }

    /**
     * handle calls this once per slot, so each handled slot starts from whatever
     * SendRequestValue.builder() returns at that moment.
     */
    public static SendRequestValue.RequestBuilder dispatcher() { return SendRequestValue.builder(); }

    public static SendRequestValue.RequestBuilder describe(SendRequestValue.RequestBuilder dispatcher, Slot slot) {
        // Stores the slot as the request's event.
        return dispatcher.describe(slot);
    }

    /**
     * complete uses this executor set rather than one supplied by its caller.
     */
    public static SingleThreadExecutors executors() { return CrashReporter.getInstance(); }

    public static SendRequestValue.RequestBuilder lookup(SendRequestValue.RequestBuilder dispatcher, String source) {
        // Stores source as the request name; nothing is looked up.
        return dispatcher.lookup(source);
    }

    // Builds the blob through a fresh dispatcher and hands it to the callback.
    @Override
    public void handle(Slot<T> slot, SingleThreadExecutors executors) {
        // Java evaluates the innermost call first, so the steps run in this order: obtain a
        // dispatcher, bind the client, describe the slot, look up the name, set the codec, apply
        // the metadata, build, then finish. Reordering the nesting changes the order in which the
        // dispatcher sees these settings.
        finish(runtime,
                buildBlob(withMetadata(withCodec(lookup(describe(bindClient(dispatcher(),
                context), slot), name), codec),
                encoding)), executors);
    }

    @Override
    public void complete(Slot<T> slot) {
        // Reuses the handle path with the executors from CrashReporter.getInstance(), so a
        // completed slot produces and delivers a blob exactly as handle does.
        runHandle(this, slot, executors());
    }
}
