/*
 * A writer thread adds entries through addResult, which locks on the results list. A waiting
 * thread blocks on the latch, whose count of 1 means a single countDown releases every waiter.
 */
package app.ads.identifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** A read of all entries of a CacheWriter: the results, and a latch released once they are in. */
public final class PendingRead {

    /** One stored key and its bytes. */
    public static final class Entry extends KeyAndSerialized {

        public Entry(String key, byte[] serialized) {
            super(key, serialized);
        }
    }

    public final List<Entry> results = new ArrayList<>();
    /**
     * The count starts at 1, so one countDown after the last entry is added wakes every thread
     * waiting in await.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    /**
     * Synchronizes on the list itself, so readers of results must lock on the same list to see a
     * consistent view.
     */
    public static void addResult(PendingRead request, Entry entry) {
        synchronized (request.results) {
            request.results.add(entry);
        }
    }

    /**
     * A static factory for entries, so callers need not name the nested Entry class.
     */
    public static Entry newResult(String key, byte[] serialized) {
        return new Entry(key, serialized);
    }

    public static CountDownLatch getLatch(PendingRead request) {
        return request.latch;
    }
}
