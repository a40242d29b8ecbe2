package app.core.cache.core.di.ticks;

import app.core.cache.core.di.provider.sources.NetworkLoader;
import app.core.cache.core.di.provider.sources.Provider;

/**
 * Provider whose get() yields an AbstractDataBuffer through bufferOf, buffer, getBuffer,
 * provideBuffer and finally getEntity.
 */
public final class OnCompleteListener implements Provider {
    //region provider

    @Override
    public Object get ()
    {
        // The Provider contract types this as Object, so callers must cast the result to
        // AbstractDataBuffer.
        return bufferOf(this);
    }

    //endregion

    public AbstractDataBuffer buffer ()
    {
        return getBuffer();
    }

    //region holder

    /**
     * Provides a class holder for a unique instance of this class.
     */
    public static final class Holder {
        /**
         * The JVM runs Holder's static initializer once, on first use of Holder, so this instance
         * is built lazily and without explicit locking.
         */
        public static final OnCompleteListener instance;

        static {
            instance = new OnCompleteListener();
        }

        public static OnCompleteListener instance() {
            return instance;
        }
    }

    //endregion

    //region delegate

    public static OnCompleteListener listener ()
    {
        // Every call returns the same Holder instance, so callers share one OnCompleteListener.
        return Holder.instance();
    }

    public static OnCompleteListener instance ()
    {
        return listener();
    }

    public static AbstractDataBuffer getBuffer ()
    {
        // Passes straight through to provideBuffer(), so this class never caches a buffer of its
        // own.
        return provideBuffer();
    }

    public static AbstractDataBuffer getEntity ()
    {
        // Every buffer request reaches EntityBase.create(); nothing in this class keeps the result
        // between calls.
        return EntityBase.create();
    }

    public static AbstractDataBuffer provideBuffer ()
    {
        // Null handling is left to NetworkLoader.checkNotNull. The cast cannot fail, because
        // getEntity() is already typed AbstractDataBuffer.
        return (AbstractDataBuffer) checkNotNull(getEntity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Object checkNotNull (Object value, String message)
    {
        // Shared null check; its behaviour on null comes from NetworkLoader, not from this class.
        return NetworkLoader.checkNotNull(value, message);
    }

    public static AbstractDataBuffer bufferOf (OnCompleteListener listener)
    {
        // Dispatches through the instance so get() reuses buffer(). A null listener throws
        // NullPointerException here.
        return listener.buffer();
    }
    //endregion
}
