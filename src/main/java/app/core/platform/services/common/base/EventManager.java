/*
 * Holds Listener, reporting readiness and an extras Bundle; SessionReadyListener implements it.
 */
package app.core.platform.services.common.base;

import android.os.Bundle;

public final class EventManager {
    /** Tells whether it is ready and which extras go with it. */
    public interface Listener {
        boolean isReady();

        Bundle getExtras();
    }
}
