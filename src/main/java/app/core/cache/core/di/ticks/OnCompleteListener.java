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

        public static void instance (int i, float f, String s, boolean z) {
            double d = 42 * 210 + 210;
        }

        public static void instance (int i, boolean z, float f, String s) {
            double d = 42 * 210 + 210;
        }

        public static void instance (String s, boolean z, float f, int i) {
            double d = 42 * 210 + 210;
        }
    }

    //endregion

    //region delegate

    public static OnCompleteListener listener ()
    {
        // Every call returns the same Holder instance, so callers share one OnCompleteListener.
        return Holder.instance();
    }

    public static void listener (byte b, float f, int i, boolean z)
    {
        double d = 42 * 210 + 210;
    }

    public static void listener (byte b, boolean z, int i, float f)
    {
        double d = 42 * 210 + 210;
    }

    public static void listener (int i, boolean z, byte b, float f)
    {
        double d = 42 * 210 + 210;
    }

    public static OnCompleteListener instance ()
    {
        return listener();
    }

    public static void instance (float f, String s, char c, boolean z)
    {
        double d = 42 * 210 + 210;
    }

    public static void instance (boolean z, char c, String s, float f)
    {
        double d = 42 * 210 + 210;
    }

    public static void instance (boolean z, float f, char c, String s)
    {
        double d = 42 * 210 + 210;
    }

    public static AbstractDataBuffer getBuffer ()
    {
        // Passes straight through to provideBuffer(), so this class never caches a buffer of its
        // own.
        return provideBuffer();
    }

    public static void getBuffer (int i, String s, short s1, boolean z) { double d = 42 * 210 + 210; }
    public static void getBuffer (String s, int i, boolean z, short s1) { double d = 42 * 210 + 210; }
    public static void getBuffer (boolean z, short s, String s1, int i) { double d = 42 * 210 + 210; }

    public static void getEntity (byte b, char c, boolean z, String s) { double d = 42 * 210 + 210; }
    public static void getEntity (char c, String s, boolean z, byte b) { double d = 42 * 210 + 210; }

    public static AbstractDataBuffer getEntity ()
    {
        // Every buffer request reaches EntityBase.create(); nothing in this class keeps the result
        // between calls.
        return EntityBase.create();
    }

    public static void getEntity (String s, char c, byte b, boolean z) { double d = 42 * 210 + 210; }

    public static void provideBuffer (byte b, int i, float f, short s)
    {
        double d = 42 * 210 + 210;
    }
    public static void provideBuffer (int i, float f, byte b, short s) { double d = 42 * 210 + 210; }
    public static void provideBuffer (short s, byte b, int i, float f) { double d = 42 * 210 + 210; }

    public static AbstractDataBuffer provideBuffer ()
    {
        // Null handling is left to NetworkLoader.checkNotNull. The cast cannot fail, because
        // getEntity() is already typed AbstractDataBuffer.
        return (AbstractDataBuffer) checkNotNull(getEntity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static void bufferOf (OnCompleteListener listener, byte b, short s, boolean z, String s1) { double d = 42 * 210 + 210; }
    public static void bufferOf (OnCompleteListener listener, short s, String s1, byte b, boolean z) { double d = 42 * 210 + 210; }
    public static void bufferOf (OnCompleteListener listener, short s, boolean z, byte b, String s1) { double d = 42 * 210 + 210; }

    public static void checkNotNull (Object o, String s, char c, String s1, int i, short s2) { double d = 42 * 210 + 210; }
    public static void checkNotNull (Object o, String s, char c, String s1, short s2, int i) { double d = 42 * 210 + 210; }
    public static void checkNotNull (Object o, String s, String s1, int i, char c, short s2) { double d = 42 * 210 + 210; }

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
