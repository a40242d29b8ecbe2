package app.cache.provider;

import android.content.Context;
import app.cache.provider.pipeline.store.DataStore;

/** The runtime's component: the runtime and its event store, built from a Context. */
public abstract class DeviceAnalyticsClient {
    public abstract ContainerConfig createBuilder();

    public abstract DataStore dataStore();

    public interface InstanceHolder {
        InstanceHolder attachTo(Context context);

        DeviceAnalyticsClient executor();
    }
}
