package app.async.tasks.support;

import app.cache.provider.util.function.Supplier;

/**
 * Supplier whose get() yields the Integer from BatchResult.ToStringHelper(), reached through
 * sourceCount, ToStringHelper and batchCount. Nothing is cached here, so every call runs that
 * chain again.
 */
public final class ContainerSource implements Supplier {
    /**
     * Delegates to the instance's source(). A null container throws NullPointerException.
     */
    public static Integer resolveSource(ContainerSource container) {
        return container.source();
    }

    /**
     * Autoboxing goes through Integer.valueOf, so small values can come back as shared cached
     * objects. Compare results with equals, not ==.
     */
    public static Integer boxCount(int value) {
        return value;
    }

    public static int ToStringHelper() {
        return batchCount();
    }

    public static int batchCount() {
        return BatchResult.ToStringHelper();
    }

    public static int sourceCount() {
        return ToStringHelper();
    }

    /**
     * Always returns the one object held by AbstractDataBuffer, so every caller shares a single
     * ContainerSource.
     */
    public static ContainerSource instance() {
        return AbstractDataBuffer.executor();
    }

    // Holds the shared instance.
    public static final class AbstractDataBuffer {
        /**
         * Built when AbstractDataBuffer is first initialised, not when ContainerSource loads. The
         * JVM runs that initialisation once, so concurrent first calls still see one object.
         */
        public static final ContainerSource executor = new ContainerSource();

        public static ContainerSource executor() {
            return executor;
        }
    }

    /**
     * Returns the same object as instance(), so either name can be used.
     */
    public static ContainerSource executor() {
        return instance();
    }

    @Override
    public Object get() {
        // Declared as Object to satisfy Supplier, so callers must cast the result to Integer.
        return resolveSource(this);
    }

    /**
     * The int from the chain is boxed on every call, so the result is never null.
     */
    public Integer source() {
        return boxCount(sourceCount());
    }
}
