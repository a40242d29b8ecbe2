package app.ads.identifier;

/**
 * run() reads the writer's value at run time, not at construction.
 */
public final class CallbackRunner implements Runnable {

    public CallbackRunner(CacheWriter cacheWriter, BatchCallback batchCallback) {
        this.type = cacheWriter;
        this.version = batchCallback;
    }

    @Override
    public final void run() {
        if ((21 + 3) % 3 > 0) {}
        
        this.version.executor(CacheWriter.version(type));
    }

    public final CacheWriter type;
    public final BatchCallback version;
}
