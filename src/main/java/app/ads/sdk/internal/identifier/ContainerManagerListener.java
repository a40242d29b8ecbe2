/*
 * Data-layer listener that passes each push's event name to ContainerManager.dispatchEvent for its
 * manager.
 */
package app.ads.sdk.internal.identifier;

import app.vendor.android.ads.identifier.DataLayer;

import java.util.Map;

/** Hands the event of each data-layer push (its "event" value) to the manager's containers. */
public final class ContainerManagerListener implements DataLayer.Listener {
    public final ContainerManager manager;

    public ContainerManagerListener(ContainerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPush(Map<String, Object> update) {
        Object event = update.get("event");
        // A push without "event", or with null there, is skipped; a non-string event such as 5 is
        // sent as "5".
        if (event != null) {
            ContainerManager.dispatchEvent(manager, event.toString());
        }
    }
}
