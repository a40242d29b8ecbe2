/*
 * Wraps a fixed value as both a ContainerSource and a Supplier, and get returns that value every
 * time. of maps null to one shared empty instance, while ofNonNull rejects null through
 * Checks.checkNotNull.
 */
package app.cache.provider.Qualifiers.internal;

import app.cache.provider.Qualifiers.Supplier;

public final class InstanceProvider<T> implements ContainerSource<T>, Supplier<T> {
    /**
     * get on this instance returns null for every caller, whatever T it is cast to.
     */
    public static final InstanceProvider<Object> NULL_INSTANCE = new InstanceProvider<>(null);
    /**
     * Set once in the constructor; get returns this same reference.
     */
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    // Shared instance that holds null
    @SuppressWarnings("unchecked")
    public static <T> InstanceProvider<T> empty() {
        // Cast is sound: the shared instance holds null, which fits any T.
        return (InstanceProvider) NULL_INSTANCE;
    }

    public static <T> ContainerSource<T> of(T instance) {
        // Null reuses the shared instance; any other value gets a new one.
        return instance != null ? new InstanceProvider<>(instance) : empty();
    }

    public static <T> ContainerSource<T> ofNonNull(T instance) {
        return new InstanceProvider<>(Checks.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
