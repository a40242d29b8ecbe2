package app.core.impl.events;

import app.annotation.CampaignParamsHolder;
import app.annotation.KeepAnnotation;
import app.core.CacheLoader;

@CampaignParamsHolder(CampaignParamsHolder.Scope.LIBRARY_GROUP)
public interface AbstractDataBuffer {
    /**
     * Duplicate-key behavior of put is left to each implementation.
     */
    void put(@KeepAnnotation String key, @KeepAnnotation CacheLoader loader);

    void remove(@KeepAnnotation String key);
}
