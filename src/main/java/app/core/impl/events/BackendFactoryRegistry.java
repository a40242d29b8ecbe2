/*
 * Contract for a registry that maps string keys to BackendFactory instances: put adds the factory
 * for a key, and remove drops it.
 */
package app.core.impl.events;

import androidx.annotation.RestrictTo;
import app.annotation.KeepAnnotation;
import app.core.BackendFactory;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface BackendFactoryRegistry {
    /**
     * Duplicate-key behavior of put is left to each implementation.
     */
    void put(@KeepAnnotation String key, @KeepAnnotation BackendFactory factory);

    void remove(@KeepAnnotation String key);
}
