package app.ads.identifier;

import java.util.List;

public final class CanceledWrapper implements BatchCallback {
    public final CallableContinuation executor;

    public CanceledWrapper(CallableContinuation callableContinuation) {
        this.executor = callableContinuation;
    }

    @Override
    public final void executor(List<CallableContinuation.Entry> list) {
        // Records every entry, then releases whoever waits on the latch.
        for (CallableContinuation.Entry entry : list) {
            CallableContinuation.addResult(this.executor, CallableContinuation.newResult(entry.executor, entry.source));
        }
        // Counted down once per batch, after every result is added; an empty batch still releases
        // waiters.
        CallableContinuation.getLatch(this.executor).countDown();
    }
}
