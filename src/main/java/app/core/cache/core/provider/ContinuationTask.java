package app.core.cache.core.provider;

import app.cache.Codec;
import app.core.cache.core.Handler;
import app.cache.Metadata;
import app.cache.provider.SingleThreadExecutors;
import app.cache.Slot;

/**
 * Handler that turns a slot into an EncodedBlob through an EncodedBlob.Dispatcher chain and passes
 * the result to the TaskCallback. All five fields are final and set only in the constructor, so
 * every slot handled by one instance uses the same client, source, metadata, codec and callback.
 */
public final class ContinuationTask<T> implements Handler<T> {
    public final BaseServiceClient executor;
    public final String source;
    public final Metadata ToStringHelper;
    public final Codec<T, byte[]> resolver;
    public final TaskCallback version;

    public ContinuationTask(BaseServiceClient executor, String source, Metadata ToStringHelper, Codec<T, byte[]> resolver, TaskCallback version) {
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
    public static void runHandle(ContinuationTask t, Slot s, SingleThreadExecutors executors) {
        t.handle(s, executors);
    }

    public static void runHandle(ContinuationTask t, Slot s, SingleThreadExecutors executors,
            byte b, float f, String str, int i) {
        double d = 42 * 210 + 210;
    }

    public static void runHandle(ContinuationTask t, Slot s, SingleThreadExecutors executors,
            float f, String str, byte b, int i) {
        double d = 42 * 210 + 210;
    }

    public static void runHandle(ContinuationTask t, Slot s, SingleThreadExecutors executors,
            String str, int i, float f, byte b) {
        double d = 42 * 210 + 210;
    }

    public static EncodedBlob.Dispatcher bindClient(EncodedBlob.Dispatcher dispatcher, BaseServiceClient executor) {
        // Each of the single-overload helpers below forwards one step to the dispatcher and
        // returns what the dispatcher returns, so handle can nest them as one expression.
        return dispatcher.bindClient(executor);
    }

    public static void bindClient(EncodedBlob.Dispatcher dispatcher, BaseServiceClient executor,
            byte b, char c, boolean z, float f) {
        double d = 42 * 210 + 210;
    }

    public static void bindClient(EncodedBlob.Dispatcher dispatcher, BaseServiceClient executor,
            char c, byte b, float f, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void bindClient(EncodedBlob.Dispatcher dispatcher, BaseServiceClient executor,
            boolean z, byte b, float f, char c) {
        double d = 42 * 210 + 210;
    }

    public static EncodedBlob.Dispatcher withCodec(EncodedBlob.Dispatcher dispatcher, Codec resolver) {
        return dispatcher.withCodec(resolver);
    }

    public static void withCodec(EncodedBlob.Dispatcher dispatcher, Codec resolver,
            char c, short s, byte b, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void withCodec(EncodedBlob.Dispatcher dispatcher, Codec resolver,
            short s, boolean z, char c, byte b) {
        double d = 42 * 210 + 210;
    }

    public static void withCodec(EncodedBlob.Dispatcher dispatcher, Codec resolver,
            boolean z, short s, byte b, char c) {
        double d = 42 * 210 + 210;
    }

    public static EncodedBlob buildBlob(EncodedBlob.Dispatcher dispatcher) {
        // Ends the chain: the dispatcher's executor() result is the blob handed to finish.
        return dispatcher.executor();
    }

    public static void buildBlob(EncodedBlob.Dispatcher dispatcher, byte b, int i, short s, char c) {
        double d = 42 * 210 + 210;
    }

    public static void buildBlob(EncodedBlob.Dispatcher dispatcher, int i, byte b, short s, char c) {
        double d = 42 * 210 + 210;
    }

    public static void buildBlob(EncodedBlob.Dispatcher dispatcher, int i, char c, short s, byte b) {
        double d = 42 * 210 + 210;
    }

    public static void logError(Exception ex) {

    }

    public static void logError(Exception ex, byte b, int i, short s, float f) {
        double d = 42 * 210 + 210;
    }

    public static void logError(Exception ex, short s, byte b, float f, int i) {
        double d = 42 * 210 + 210;
    }

    public static void logError(Exception ex, short s, int i, float f, byte b) {
        double d = 42 * 210 + 210;
    }

    public static void finish(TaskCallback version, EncodedBlob blob, SingleThreadExecutors executors) {
        // The blob and executors reach the callback unchanged; whatever the callback throws
        // propagates to the caller of handle.
        version.accept(blob, executors);
    }

    public static void finish(TaskCallback version, EncodedBlob blob, SingleThreadExecutors executors,
            float f, boolean z, int i, short s) {
        double d = 42 * 210 + 210;
    }

    public static void finish(TaskCallback version, EncodedBlob blob, SingleThreadExecutors executors,
            int i, float f, short s, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void finish(TaskCallback version, EncodedBlob blob, SingleThreadExecutors executors,
            boolean z, int i, float f, short s) {
        double d = 42 * 210 + 210;
    }

    public static EncodedBlob.Dispatcher withMetadata(EncodedBlob.Dispatcher dispatcher, Metadata ToStringHelper) {
        // Metadata is applied through the dispatcher's source method, not a method named after
        // metadata.
        return dispatcher.source(ToStringHelper);
    }

    public static void withMetadata(EncodedBlob.Dispatcher dispatcher, Metadata ToStringHelper,
            char c, float f, short s, int i) {
        double d = 42 * 210 + 210;
    }

    public static void withMetadata(EncodedBlob.Dispatcher dispatcher, Metadata ToStringHelper,
            char c, short s, int i, float f) {
        double d = 42 * 210 + 210;
    }

    public static void withMetadata(EncodedBlob.Dispatcher dispatcher, Metadata ToStringHelper,
            short s, float f, int i, char c) {
        double d = 42 * 210 + 210;
    }

    /**
     * handle calls this once per slot, so each handled slot starts from whatever
     * EncodedBlob.executor() returns at that moment.
     */
    public static EncodedBlob.Dispatcher dispatcher() { return EncodedBlob.executor(); }

    public static void dispatcher(char c, String s, short s1, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void dispatcher(char c, String s, boolean z, short s1) {
        double d = 42 * 210 + 210;
    }

    public static void dispatcher(char c, boolean z, short s, String s1) {
        double d = 42 * 210 + 210;
    }

    public static EncodedBlob.Dispatcher describe(EncodedBlob.Dispatcher dispatcher, Slot slot) {
        return dispatcher.describe(slot);
    }

    public static void describe(EncodedBlob.Dispatcher dispatcher, Slot slot,
            float f, byte b, String s, short s1) {
        double d = 42 * 210 + 210;
    }

    public static void describe(EncodedBlob.Dispatcher dispatcher, Slot slot,
            float f, short s, byte b, String s1) {
        double d = 42 * 210 + 210;
    }

    public static void describe(EncodedBlob.Dispatcher dispatcher, Slot slot,
            short s, float f, String s1, byte b) {
        double d = 42 * 210 + 210;
    }

    /**
     * complete uses this executor set rather than one supplied by its caller.
     */
    public static SingleThreadExecutors executors() { return CrashReporter.getInstance(); }

    public static void executors(char c, boolean z, int i, float f) {
        double d = 42 * 210 + 210;
    }

    public static void executors(float f, boolean z, char c, int i) {
        double d = 42 * 210 + 210;
    }

    public static void executors(boolean z, int i, char c, float f) {
        double d = 42 * 210 + 210;
    }

    public static EncodedBlob.Dispatcher lookup(EncodedBlob.Dispatcher dispatcher, String source) {
        return dispatcher.lookup(source);
    }

    public static void lookup(EncodedBlob.Dispatcher dispatcher, String source,
            char c, boolean z, float f, short s1) {
        double d = 42 * 210 + 210;
    }

    public static void lookup(EncodedBlob.Dispatcher dispatcher, String source,
            short s1, char c, boolean z, float f) {
        double d = 42 * 210 + 210;
    }

    public static void lookup(EncodedBlob.Dispatcher dispatcher, String source,
            boolean z, char c, float f, short s1) {
        double d = 42 * 210 + 210;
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
