package app.core.impl.events;

import androidx.annotation.RestrictTo;
import app.annotation.KeepAnnotation;
import app.core.CacheLoader;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AbstractDataBuffer {
    /**
     * Duplicate-key behavior of put is left to each implementation.
     */
    void put(@KeepAnnotation String key, @KeepAnnotation CacheLoader loader);

    void remove(@KeepAnnotation String key);
}
