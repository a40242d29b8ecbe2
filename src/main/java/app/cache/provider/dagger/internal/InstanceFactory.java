package app.cache.provider.dagger.internal;

import app.cache.provider.Qualifiers.internal.CacheLoader;

/** A provider of a fixed instance: the project's Qualifiers.internal.CacheLoader. */
public final class InstanceFactory {
    public static Factory create(Object instance) {
        return CacheLoader.ofNonNull(instance);
    }
}
