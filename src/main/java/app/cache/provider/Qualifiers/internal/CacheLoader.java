package app.cache.provider.Qualifiers.internal;

import app.cache.provider.Qualifiers.Supplier;

public final class CacheLoader<T> implements ContainerSource<T>, Supplier<T> {
    public static final CacheLoader<Object> source = new CacheLoader<>(null);
    public final T executor;

    public CacheLoader(T instance) {
        this.executor = instance;
    }

    // Shared instance that holds null
    @SuppressWarnings("unchecked")
    public static <T> CacheLoader<T> empty() {
        // Cast is sound: the shared instance holds null, which fits any T.
        return (CacheLoader) source;
    }

    public static <T> ContainerSource<T> of(T instance) {
        // Null reuses the shared instance; any other value gets a new one.
        return instance != null ? new CacheLoader<>(instance) : empty();
    }

    public static <T> ContainerSource<T> ofNonNull(T instance) {
        return new CacheLoader<>(Checks.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return executor;
    }
}
