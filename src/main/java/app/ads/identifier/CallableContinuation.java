package app.ads.identifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** A read of all entries of a CacheWriter: the results, and a latch released once they are in. */
public final class CallableContinuation {

    /** One stored key and its bytes. */
    public static final class Entry extends CallbackQueue {

        public Entry(String key, byte[] serialized) {
            super(key, serialized);
        }
    }

    public final List<Entry> results = new ArrayList<>();
    public final CountDownLatch latch = new CountDownLatch(1);

    public static void addResult(CallableContinuation request, Entry entry) {
        synchronized (request.results) {
            request.results.add(entry);
        }
    }

    public static Entry newResult(String key, byte[] serialized) {
        return new Entry(key, serialized);
    }

    public static CountDownLatch getLatch(CallableContinuation request) {
        return request.latch;
    }
}
