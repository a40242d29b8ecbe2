/*
 * Runtime thread check that compares the current thread's Looper with the main Looper. A thread
 * without a Looper gets null and so passes.
 */
package app.core;

import android.os.Looper;

/** Keeps blocking work off the main thread. */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    /** Throws when called on the main thread. */
    public static void verifyThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
