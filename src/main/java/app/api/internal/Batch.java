/*
 * Combines a fixed list of tasks into one pending result. The constructor copies the tasks into an
 * array and registers a BatchCallback on each, and the static accessors let that callback read and
 * update the shared count, flags and lock. Builder collects tasks and hands out index tokens.
 * cancel cancels the batch and every task, while cancelBase cancels only the batch.
 */
package app.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Pending result that completes once over a fixed array of tasks.
 */
public final class Batch extends BasePendingResult<BatchResult> {
    /**
     * Monitor exposed through getLock for callers that update pending and the flags together.
     */
    public final Object lock = new Object();
    public final AbstractPendingResult<?>[] tasks;
    /**
     * Outstanding task count; only decrementPending lowers it.
     */
    public int pending;
    public boolean cancelled;
    public boolean finished;

    public Batch(List<AbstractPendingResult<?>> tasks, GoogleApiClient client) {
        super(client);
        // The pending count starts at the number of tasks and goes down through decrementPending.
        this.pending = tasks.size();
        // The array has the list's length and slot i holds the list's i-th task, which matches the
        // index a BatchResultToken recorded.
        this.tasks = new AbstractPendingResult[this.pending];
        if (!tasks.isEmpty()) {
            for (int i = 0; i < tasks.size(); i++) {
                AbstractPendingResult task = tasks.get(i);
                this.tasks[i] = task;
                // Each task gets its own BatchCallback bound to this batch.
                task.addStatusListener(new BatchCallback(this));
            }
            // Returning here skips the immediate success result below.
            return;
        }
        // With no tasks no listener is registered, so the result is set here at once.
        setResult(new BatchResult(Status.RESULT_SUCCESS, this.tasks));
    }

    /**
     * The callback argument is unused; this form only delegates to the two-argument constructor,
     * and Builder.build passes null for it.
     */
    public Batch(List tasks, GoogleApiClient client, BatchCallback callback) {
        this(tasks, client);
    }

    // Static accessors used by BatchCallback.
    public static boolean isFinished(Batch batch) {
        return batch.finished;
    }

    public static AbstractPendingResult[] getTasks(Batch batch) {
        return batch.tasks;
    }

    public static int getPending(Batch batch) {
        return batch.pending;
    }

    /**
     * The value argument is ignored: finished is always set to true and true is returned.
     */
    public static boolean setFinished(Batch batch, boolean value) {
        batch.finished = true;
        return true;
    }

    public static Object getLock(Batch batch) {
        return batch.lock;
    }

    public static boolean isCancelled(Batch batch) {
        return batch.cancelled;
    }

    public static void cancelBase(Batch batch) {
        batch.callSuperCancel();
    }

    public static int decrementPending(Batch batch) {
        // Post-decrement returns the count before this call, so a caller that sees 1 handles the
        // last outstanding task.
        return batch.pending--;
    }

    /**
     * The value argument is ignored: cancelled is always set to true.
     */
    public static boolean setCancelled(Batch batch, boolean value) {
        batch.cancelled = true;
        return true;
    }

    @Override
    public final void cancel() {
        // Cancels the batch itself first, then every task. callSuperCancel skips the tasks.
        super.cancel();
        for (AbstractPendingResult<?> task : this.tasks) {
            task.cancel();
        }
    }

    @Override
    public final BatchResult createFailedResult(Status status) {
        // The failed result carries the given status together with the same task array.
        return new BatchResult(status, this.tasks);
    }

    public static final class Builder {
        /**
         * The order of addition fixes each task's index in the built batch.
         */
        public List<AbstractPendingResult<?>> tasks = new ArrayList<>();
        public GoogleApiClient client;

        public Builder(GoogleApiClient client) {
            this.client = client;
        }

        public final Batch build() {
            // Passes the builder's live list; the constructor copies its entries into an array, so
            // tasks added to the list afterwards do not reach the built batch.
            return new Batch(this.tasks, this.client, null);
        }

        public final <R extends Result> BatchResultToken<R> addTask(AbstractPendingResult<R> task) {
            // The token holds the index the task is about to take, so it must be made before add.
            // Example: with two tasks added, the third gets index 2.
            BatchResultToken<R> token = new BatchResultToken<>(this.tasks.size());
            this.tasks.add(task);
            return token;
        }
    }

    // Runs the inherited cancel without cancelling the individual tasks.
    private void callSuperCancel() {
        // A private helper is needed because the static cancelBase cannot call super.cancel
        // directly, and calling cancel would reach the override that also cancels every task.
        super.cancel();
    }
}
