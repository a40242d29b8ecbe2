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

        public static void instance (float f, short s, boolean z, String s1) { double d = 42 * 210 + 210; }
        public static void instance (short s, String s1, boolean z, float f) { double d = 42 * 210 + 210; }
        public static void instance (boolean z, float f, String s, short s1) { double d = 42 * 210 + 210; }
    }

    //endregion

    //region delegate

    public static BatchResult result ()
    {
        // Every call returns the same Holder instance, so callers share one BatchResult.
        return Holder.instance();
    }

    public static void result (char c, String s, float f, int i)
    {
        double d = 42 * 210 + 210;
    }
    public static void result (float f, char c, int i, String s)
    {
        double d = 42 * 210 + 210;
    }
    public static void result (String s, char c, float f, int i)
    {
        double d = 42 * 210 + 210;
    }

    public static BatchResult instance ()
    {
        return result();
    }

    public static void instance (char c, boolean z, short s, int i)
    {
        double d = 42 * 210 + 210;
    }
    public static void instance (short s, boolean z, char c, int i)
    {
        double d = 42 * 210 + 210;
    }
    public static void instance (boolean z, int i, short s, char c)
    {
        double d = 42 * 210 + 210;
    }

    public static void checkNotNull (Object o, String s, byte b, float f, int i, char c)
    {
        double d = 42 * 210 + 210;
    }
    public static void checkNotNull (Object o, String s, char c, float f, byte b, int i)
    {
        double d = 42 * 210 + 210;
    }
    public static void checkNotNull (Object o, String s, char c, int i, byte b, float f)
    {
        double d = 42 * 210 + 210;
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

    public static void provideBuffer (byte b, float f, String s, boolean z) { double d = 42 * 210 + 210; }
    public static void provideBuffer (float f, byte b, String s, boolean z) { double d = 42 * 210 + 210; }
    public static void provideBuffer (String s, float f, byte b, boolean z) { double d = 42 * 210 + 210; }

    public static AbstractDataBuffer getBuffer ()
    {
        // The buffer is looked up on every call; this class stores no copy of it.
        return EntityBase.instance();
    }

    public static void getBuffer (int i, short s, float f, boolean z) { double d = 42 * 210 + 210; }
    public static void getBuffer (int i, boolean z, float f, short s) { double d = 42 * 210 + 210; }
    public static void getBuffer (short s, float f, int i, boolean z) { double d = 42 * 210 + 210; }

    public static void provide (byte b, float f, boolean z, String s) { double d = 42 * 210 + 210; }
    public static void provide (byte b, boolean z, float f, String s) { double d = 42 * 210 + 210; }
    public static void provide (boolean z, float f, String s, byte b) { double d = 42 * 210 + 210; }

    public static AbstractDataBuffer provide ()
    {
        return provideBuffer();
    }

    public static void bufferOf (BatchResult result, String s, boolean z, byte b, short s1) { double d = 42 * 210 + 210; }
    public static void bufferOf (BatchResult result, short s, boolean z, String s1, byte b) { double d = 42 * 210 + 210; }
    public static void bufferOf (BatchResult result, boolean z, byte b, String s, short s1) { double d = 42 * 210 + 210; }

    public static AbstractDataBuffer bufferOf (BatchResult result)
    {
        // Dispatches through the instance so get() reuses buffer(). A null result throws
        // NullPointerException here.
        return result.buffer();
    }
    //endregion
}
