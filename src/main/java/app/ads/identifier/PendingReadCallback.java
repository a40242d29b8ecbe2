/*
 * Delivers a batch of read entries to a PendingRead: each entry's key and serialized form become a
 * result on that request, and the request's latch is then counted down.
 */
package app.ads.identifier;

import java.util.List;

public final class PendingReadCallback implements BatchCallback {
    /**
     * Fixed at construction; every batch this callback receives goes to it.
     */
    public final PendingRead request;

    public PendingReadCallback(PendingRead callableContinuation) {
        this.request = callableContinuation;
    }

    @Override
    public final void onEntries(List<PendingRead.Entry> list) {
        // Records every entry, then releases whoever waits on the latch.
        for (PendingRead.Entry entry : list) {
            PendingRead.addResult(this.request, PendingRead.newResult(entry.key, entry.serialized));
        }
        // Counted down once per batch, after every result is added; an empty batch still releases
        // waiters.
        PendingRead.getLatch(this.request).countDown();
    }
}
