/*
 * Supplies the event store's schema version as a boxed Integer from one shared instance. Both
 * get() and getVersion() end in currentSchemaVersion, whose chain reaches
 * DatabaseSetupHelper.SCHEMA_VERSION through StoreSettings. The instance holds no state, so
 * sharing it changes nothing between callers.
 */
package app.async.tasks.support;

import app.cache.provider.util.function.Supplier;

/**
 * Supplier whose get() yields the Integer from StoreSettings.schemaVersion(), reached through
 * currentSchemaVersion, schemaVersion and storeSchemaVersion. Nothing is cached here, so every call runs that
 * chain again.
 */
public final class SchemaVersionSupplier implements Supplier {
    /**
     * Delegates to the instance's getVersion(). A null supplier throws NullPointerException.
     */
    public static Integer resolveVersion(SchemaVersionSupplier supplier) {
        return supplier.getVersion();
    }

    /**
     * Autoboxing goes through Integer.valueOf, so small values can come back as shared cached
     * objects. Compare results with equals, not ==.
     */
    public static Integer box(int value) {
        return value;
    }

    /**
     * One link of the chain; it adds nothing but the call to storeSchemaVersion.
     */
    public static int schemaVersion() {
        return storeSchemaVersion();
    }

    /**
     * The only link that leaves this class; StoreSettings returns
     * DatabaseSetupHelper.SCHEMA_VERSION.
     */
    public static int storeSchemaVersion() {
        return StoreSettings.schemaVersion();
    }

    /**
     * Entry point of the chain, used by getVersion.
     */
    public static int currentSchemaVersion() {
        return schemaVersion();
    }

    /**
     * Always returns the one object held by InstanceHolder, so every caller shares a single
     * SchemaVersionSupplier.
     */
    public static SchemaVersionSupplier instance() {
        return InstanceHolder.instance();
    }

    // Holds the shared instance.
    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialised, not when SchemaVersionSupplier loads. The
         * JVM runs that initialisation once, so concurrent first calls still see one object.
         */
        public static final SchemaVersionSupplier instance = new SchemaVersionSupplier();

        /**
         * Returns the field directly; the first call triggers the holder's one-time
         * initialisation.
         */
        public static SchemaVersionSupplier instance() {
            return instance;
        }
    }

    /**
     * Returns the same object as instance(), so either name can be used.
     */
    public static SchemaVersionSupplier getInstance() {
        return instance();
    }

    @Override
    public Object get() {
        // Declared as Object to satisfy Supplier, so callers must cast the result to Integer.
        return resolveVersion(this);
    }

    /**
     * The int from the chain is boxed on every call, so the result is never null.
     */
    public Integer getVersion() {
        return box(currentSchemaVersion());
    }
}
