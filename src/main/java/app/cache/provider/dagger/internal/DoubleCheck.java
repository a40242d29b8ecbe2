/*
 * A memoizing provider. The first non-null result from the delegate is cached in a volatile field,
 * and a second check under the lock makes concurrent first calls run the delegate only once.
 */
package app.cache.provider.dagger.internal;

import javax.inject.Provider;

/** A provider that makes its instance on the first get() and gives that same one afterwards. */
public final class DoubleCheck<T> implements Factory<T> {
    private final Provider<T> delegate;
    private volatile T instance;

    private DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static Provider provider(Provider delegate) {
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<>(Preconditions.checkNotNull(delegate));
    }

    @Override
    public T get() {
        T result = instance;
        // A null from the delegate is not cached, so the next get() calls the delegate again.
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = delegate.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
