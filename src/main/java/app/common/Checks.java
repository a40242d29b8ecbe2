/*
 * Provides static guards: checkNotNull returns its argument or throws NullPointerException
 * carrying the message's string form, and checkBlockingAllowed throws IllegalStateException on the
 * main thread.
 */
package app.common;

import android.os.Looper;

/**
 * Argument and thread checks used by the task helpers.
 */
public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            // A null message still works, because String.valueOf gives the text null.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Blocking waits are refused on the main thread, where they would stall the looper that
     * completes the task.
     */
    public static void checkBlockingAllowed() {
        // Loopers are compared by identity; a thread without a looper gets null and passes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }
}
