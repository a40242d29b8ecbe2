/*
 * Adapter that maps four abstract getters onto the final CreationContext getters. getContext
 * returns the application context, getLeft the wall clock, getRight the monotonic clock and
 * getName the backend name. Subclasses implement only the four abstract getters.
 */
package app.cache.platform.cache.runtime.context;

import android.content.Context;
import app.cache.platform.cache.runtime.time.Clock;
import app.core.transport.core.cache.provider.Source;

/**
 * The creation context under the getter names of this package. It is the backend creation context
 * (app.core.transport.core.cache.backend.CreationContext), whose getters read these.
 */
public abstract class AbstractCreationContext extends app.core.transport.core.cache.backend.CreationContext {
    public abstract Context getApplicationContext();

    public abstract Clock getWallClock();

    public abstract Clock getMonotonicClock();

    public abstract String getBackendName();

    @Override
    public final Context getContext() {
        return getApplicationContext();
    }

    @Override
    public final Source getLeft() {
        // The cast throws ClassCastException if the subclass's Clock is not also a Source.
        return (Source) getWallClock();
    }

    @Override
    public final Source getRight() {
        return (Source) getMonotonicClock();
    }

    @Override
    public final String getName() {
        return getBackendName();
    }
}
