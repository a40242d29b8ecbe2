/*
 * Creates TransportBackend instances by name on first use and caches them. The first get for a
 * name reads the app's manifest meta-data, instantiates the named factory class reflectively and
 * stores the factory's result. Later calls return the stored value. Every access to the cache goes
 * through the synchronized get.
 */
package app.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

/**
 * The backend registry. A backend is found by its name: the app's manifest names the class of its
 * factory (see app.core.BackendFactory), which is made once and asked for the backend with the
 * creation context of that name.
 */
public final class BackendRegistry implements app.core.lib.core.async.source.TaskSource,
        app.core.provider.core.runtime.config.Config {
    /**
     * Meta-data key prefix; the backend name is appended, so a backend named x is looked up under
     * the key transport.backend.x.
     */
    static final String BACKEND_KEY = "transport.backend.";

    private final Context context;
    private final CreationContextFactory creationContexts;
    private final Map<String, TransportBackend> backends = new HashMap<>();

    public BackendRegistry(Context context, CreationContextFactory creationContexts) {
        this.context = context;
        this.creationContexts = creationContexts;
    }

    @Override
    public synchronized TransportBackend get(String name) {
        // The test is containsKey rather than a null check, so a null result from create is cached
        // too and that name is never retried.
        if (!backends.containsKey(name)) {
            backends.put(name, create(name));
        }
        return backends.get(name);
    }

    private TransportBackend create(String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle and a missing key both give a null backend, with nothing
            // logged.
            String factory = metaData == null ? null : metaData.getString(BACKEND_KEY + name);
            if (factory == null) {
                return null;
            }
            // The factory class is loaded by name and built through its no-argument constructor;
            // reflective failures are caught below and give null.
            return ((app.core.BackendFactory) Class.forName(factory).getDeclaredConstructor().newInstance())
                    .create(creationContexts.create(name));
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            app.transport.internal.transport.runtime.logging.Logging.logErrorTagged("BackendRegistry",
                    "Could not create the backend " + name + ".", e);
            return null;
        }
    }
}
