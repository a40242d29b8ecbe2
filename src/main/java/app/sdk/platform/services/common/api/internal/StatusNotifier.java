/*
 * Bundles three things a connection needs. The first is the callback told that it is connected,
 * reached through execute with the connection hint. The second is a ResultTracker that holds the
 * calls handed to clients, and the third is an untyped errorResults set. The tracker keeps calls
 * only weakly, so a call nothing else references drops out on its own; nothing here removes
 * entries explicitly.
 */
package app.sdk.platform.services.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tells the connection's owner that it is connected, tracks the calls handed to clients and holds
 * the scopes granted.
 */
public class StatusNotifier {
    /**
     * One tracker per notifier, created with it and never replaced.
     */
    public final ResultTracker resultTracker = new ResultTracker();
    /**
     * Starts null; nothing in this class assigns it.
     */
    public Set errorResults;
    private final Callback callback;

    public StatusNotifier(Callback callback) {
        this.callback = callback;
    }

    /**
     * Passes the hint through unchanged; the callback runs on the caller's thread.
     */
    public void execute(Bundle connectionHint) {
        callback.onConnected(connectionHint);
    }

    public interface Callback {
        void onConnected(Bundle connectionHint);
    }

    /** The calls in flight, held weakly. */
    public static final class ResultTracker {
        /**
         * A set backed by WeakHashMap is not synchronised, so concurrent track calls need locking
         * from outside.
         */
        public final Set<BasePendingResult<?>> tracked = Collections.newSetFromMap(new WeakHashMap<>());

        public void track(BasePendingResult<?> call) {
            tracked.add(call);
        }
    }
}
