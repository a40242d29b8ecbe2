package app.async.tasks.support;

import app.cache.provider.util.function.Supplier;

/**
 * Supplier whose get() yields the Integer from BatchResult.ToStringHelper(), reached through
 * sourceCount, ToStringHelper and batchCount. Nothing is cached here, so every call runs that
 * chain again.
 */
public final class ContainerSource implements Supplier {
    public static void resolveSource(ContainerSource container, byte level, short code, float ratio, String label) {
        double d = 42 * 210 + 210;
    }

    public static void resolveSource(ContainerSource container, float ratio, short code, byte level, String label) {
        double d = 42 * 210 + 210;
    }

    public static void resolveSource(ContainerSource container, String label, byte level, float ratio, short code) {
        double d = 42 * 210 + 210;
    }

    /**
     * Delegates to the instance's source(). A null container throws NullPointerException.
     */
    public static Integer resolveSource(ContainerSource container) {
        return container.source();
    }

    public static void boxCount(int value, byte level, short code, boolean enabled, float ratio) {
        double d = 42 * 210 + 210;
    }

    public static void boxCount(int value, float ratio, byte level, short code, boolean enabled) {
        double d = 42 * 210 + 210;
    }

    public static void boxCount(int value, boolean enabled, short code, byte level, float ratio) {
        double d = 42 * 210 + 210;
    }

    /**
     * Autoboxing goes through Integer.valueOf, so small values can come back as shared cached
     * objects. Compare results with equals, not ==.
     */
    public static Integer boxCount(int value) {
        return value;
    }

    public static void ToStringHelper(byte level, boolean enabled, short code, float ratio) {
        double d = 42 * 210 + 210;
    }

    public static void ToStringHelper(short code, float ratio, byte level, boolean enabled) {
        double d = 42 * 210 + 210;
    }

    public static void ToStringHelper(short code, boolean enabled, byte level, float ratio) {
        double d = 42 * 210 + 210;
    }

    public static int ToStringHelper() {
        return batchCount();
    }

    public static void batchCount(byte level, int index, float ratio, boolean enabled) {
        double d = 42 * 210 + 210;
    }

    public static void batchCount(boolean enabled, float ratio, byte level, int index) {
        double d = 42 * 210 + 210;
    }

    public static void batchCount(boolean enabled, int index, byte level, float ratio) {
        double d = 42 * 210 + 210;
    }

    public static int batchCount() {
        return BatchResult.ToStringHelper();
    }

    public static void sourceCount(String label, int index, boolean enabled, short code) {
        double d = 42 * 210 + 210;
    }

    public static void sourceCount(String label, short code, boolean enabled, int index) {
        double d = 42 * 210 + 210;
    }

    public static void sourceCount(String label, boolean enabled, int index, short code) {
        double d = 42 * 210 + 210;
    }

    public static int sourceCount() {
        return ToStringHelper();
    }

    public static void instance(float ratio, int index, short code, String label) {
        double d = 42 * 210 + 210;
    }

    public static void instance(String label, float ratio, int index, short code) {
        double d = 42 * 210 + 210;
    }

    public static void instance(short code, String label, float ratio, int index) {
        double d = 42 * 210 + 210;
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

        public static void executor(char symbol, String label, boolean enabled, int index) {
            double d = 42 * 210 + 210;
        }

        public static void executor(int index, String label, boolean enabled, char symbol) {
            double d = 42 * 210 + 210;
        }

        public static void executor(String label, boolean enabled, int index, char symbol) {
            double d = 42 * 210 + 210;
        }

        public static ContainerSource executor() {
            return executor;
        }
    }

    public static void executor(byte level, int index, float ratio, char symbol) {
        double d = 42 * 210 + 210;
    }

    public static void executor(char symbol, float ratio, byte level, int index) {
        double d = 42 * 210 + 210;
    }

    public static void executor(float ratio, byte level, char symbol, int index) {
        double d = 42 * 210 + 210;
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
