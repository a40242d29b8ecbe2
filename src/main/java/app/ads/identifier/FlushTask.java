package app.ads.identifier;

import java.util.List;

/**
 * Captures owner, entries and timestamp now so the store call can run later with them.
 */
public final class FlushTask implements Runnable {

    public final long timestamp;
    public final List entries;
    public final CacheWriter owner;

    public FlushTask(CacheWriter owner, List list, long timestamp) {
        this.owner = owner;
        this.entries = list;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        CacheWriter.store(this.owner, this.entries, this.timestamp);
    }
}
