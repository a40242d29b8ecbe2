/*
 * Returns the process name from the static Application.getProcessName, so no Context is needed.
 */
package app.platform.services.common.util;

import android.app.Application;

/** The running process. */
public final class Process {
    private Process() {
    }

    /** Name of the current process. */
    public static String get() {
        return Application.getProcessName();
    }
}
