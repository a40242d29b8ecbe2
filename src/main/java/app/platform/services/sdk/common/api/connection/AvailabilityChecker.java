/*
 * Looks up the package named by MessengerConnection.PACKAGE; a disabled app gives 1 just as a
 * missing one does, and only an installed, enabled app gives 0.
 */
package app.platform.services.sdk.common.api.connection;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.ipc.messenger.MessengerConnection;

/** Whether the companion service app is there: 0 when it is installed and enabled, else 1 (missing). */
public final class AvailabilityChecker {
    private AvailabilityChecker() {
    }

    public static int checkAvailability(Activity activity) {
        try {
            return activity.getPackageManager().getApplicationInfo(MessengerConnection.PACKAGE, 0).enabled ? 0 : 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
