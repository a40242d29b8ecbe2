/*
 * A task for the cache writer's worker thread that reads every unexpired entry and passes the list
 * to the callback.
 */
package app.ads.identifier;

/**
 * run() reads the writer's value at run time, not at construction.
 */
public final class LoadAllTask implements Runnable {

    public LoadAllTask(CacheWriter cacheWriter, BatchCallback batchCallback) {
        this.writer = cacheWriter;
        this.callback = batchCallback;
    }

    @Override
    public final void run() {
        
        // The callback runs on the worker thread, after expired rows have been deleted and the
        // rest read in key order.
        this.callback.onEntries(CacheWriter.readAll(writer));
    }

    public final CacheWriter writer;
    public final BatchCallback callback;
}
