package app.ads.sdk.internal.identifier;

import app.vendor.android.ads.identifier.DataLayer;

import java.util.Map;

/** Hands the event of each data-layer push (its "event" value) to the manager's containers. */
public final class ContainerSourceListener implements DataLayer.BooleanTokenBuffer {
    public final ContainerSource source;

    public ContainerSourceListener(ContainerSource source) {
        this.source = source;
    }

    @Override
    public void executor(Map<String, Object> update) {
        Object event = update.get("event");
        if (event != null) {
            ContainerSource.dispatchEvent(source, event.toString());
        }
    }
}
