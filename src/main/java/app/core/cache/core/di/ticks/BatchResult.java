package app.core.cache.core.di.ticks;

import app.core.cache.core.di.provider.sources.NetworkLoader;
import app.core.cache.core.di.provider.sources.Provider;

/**
 * Same provider shape as OnCompleteListener, but its buffer comes from EntityBase.instance()
 * rather than EntityBase.create().
 */
public final class BatchResult implements Provider {
    //region provider

    @Override
    public Object get ()
    {
        // Returned as Object to satisfy Provider; callers must cast it to AbstractDataBuffer.
        return bufferOf(this);
    }

    //endregion

    public AbstractDataBuffer buffer ()
    {
        return provide();
    }

    //region holder

    /**
     * Provides a class holder for a unique instance of this class.
     */
    public static final class Holder {
        /**
         * Built once by Holder's static initializer on first use, which the JVM runs without
         * needing explicit locking.
         */
        public static final BatchResult instance;

        static {
            instance = new BatchResult();
        }

        public static BatchResult instance() {
            return instance;
        }
    }

    //endregion

    //region delegate

    public static BatchResult result ()
    {
        // Every call returns the same Holder instance, so callers share one BatchResult.
        return Holder.instance();
    }

    public static BatchResult instance ()
    {
        return result();
    }

    public static Object checkNotNull (Object value, String message)
    {
        // Shared null check; its behaviour on null comes from NetworkLoader, not from this class.
        return NetworkLoader.checkNotNull(value, message);
    }

    public static AbstractDataBuffer provideBuffer ()
    {
        // The cast cannot fail, because getBuffer() is already typed AbstractDataBuffer; only the
        // null check can reject the value.
        return (AbstractDataBuffer) checkNotNull(getBuffer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AbstractDataBuffer getBuffer ()
    {
        // The buffer is looked up on every call; this class stores no copy of it.
        return EntityBase.instance();
    }

    public static AbstractDataBuffer provide ()
    {
        return provideBuffer();
    }

    public static AbstractDataBuffer bufferOf (BatchResult result)
    {
        // Dispatches through the instance so get() reuses buffer(). A null result throws
        // NullPointerException here.
        return result.buffer();
    }
    //endregion
}
