/*
 * Tracks pending results and task owners that are still running, so they can be failed together.
 * addBase and track record each entry with a flag and attach a listener that removes the entry
 * when it completes. cancelAll fails only entries flagged true, with status 8, while clearAll
 * fails all of them with the canceled status. hasPending reports whether either map still holds
 * entries.
 */
package app.platform.mobile.services.api.internal.lifecycle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.tasks.continuation.TaskOwner;
import app.platform.mobile.services.api.internal.StatusException;
import app.platform.mobile.services.api.internal.Result;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ResultTracker {
    /**
     * Weak keys let untracked results drop out by themselves. The value is the per-entry flag
     * checked when cancelling.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
    /**
     * Same scheme for task owners: weak keys, with the flag passed to track as the value.
     */
    public final Map<TaskOwner<?>, Boolean> taskOwners = Collections.synchronizedMap(new WeakHashMap());

    public static Map getTaskOwners(ResultTracker tracker) {
        return tracker.taskOwners;
    }

    public static Map getPendingResults(ResultTracker tracker) {
        return tracker.pendingResults;
    }

    /**
     * With forced true every entry is failed, with false only those tracked with true; the status
     * becomes each result's failure status and each owner's exception.
     */
    private final void cancelPending(boolean forced, Status status) {
        Map map;
        // A synchronized map must be locked while copying. Working on the copy lets the original
        // change during the calls below.
        synchronized (pendingResults) {
            map = new HashMap(pendingResults);
        }
        Map map2;
        synchronized (taskOwners) {
            map2 = new HashMap(taskOwners);
        }
        // forceFailureUnlessReady leaves results that already completed as they are; an entry
        // removed from the map after the copy was taken is still visited.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            // Without forced, only entries tracked with true are failed.
            if (forced || ((Boolean)entry.getValue()).booleanValue()) {
                ((BasePendingResult)key).forceFailureUnlessReady(status);
            }
        }
        // Each failed owner gets its own new StatusException wrapping the same status.
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            Object object = entry.getKey();
            if (!forced && !((Boolean)entry.getValue()).booleanValue()) continue;
            ((TaskOwner)object).setException(new StatusException(status));
        }
    }

    /**
     * True while either map holds an entry; an entry leaves when its completion listener removes
     * it or its key is collected.
     */
    public final boolean hasPending() {
        return !this.pendingResults.isEmpty() || !this.taskOwners.isEmpty();
    }

    /**
     * Fails only entries flagged true; clearAll fails every entry.
     */
    public final void cancelAll() {
        // A result tracked with false survives cancelAll but is failed by clearAll, with the
        // canceled status instead of status 8.
        this.cancelPending(false, FailureStatuses.FAILURE_STATUS);
    }

    public final <TResult> void track(TaskOwner<TResult> task, boolean forced) {
        // Tracking the same owner again replaces its flag, and a second listener is attached.
        this.taskOwners.put(task, forced);
        // The entry is put before the listener is attached, so a listener that runs at once for a
        // finished task still finds the entry to remove.
        task.getTask().addCompletionListener(new TaskOwnerUntracker(this, task));
    }

    public final void clearAll() {
        this.cancelPending(true, StatusConstants.FORCED_STATUS);
    }

    public final void addBase(BasePendingResult<? extends Result> result, boolean forced) {
        this.pendingResults.put(result, forced);
        // Attached after the put, so if BasePendingResult calls it at once for a result that is
        // already ready, the entry is removed rather than left behind.
        result.addStatusListener(new PendingResultUntracker(this, result));
    }
}
