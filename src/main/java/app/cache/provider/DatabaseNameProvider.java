/*
 * Supplies the database name from StoreSettings as a Supplier, with a null check through
 * Preconditions.checkNotNull. Every path ends in provide, whether it starts with get on the shared
 * instance or with a static call, so the name is read fresh each time and never cached. The
 * instance holds no state, and the holder class only controls when the one shared copy is built.
 */
package app.cache.provider;
import app.async.tasks.support.StoreSettings;

import app.async.runtime.async.tasks.inject.internal.Preconditions;
import app.async.runtime.async.tasks.inject.internal.Supplier;

/**
 * Supplier of the name string from {@link StoreSettings}, checked to be non-null.
 */
public final class DatabaseNameProvider implements Supplier {

    /**
     * Holds the shared instance.
     */
    public static final class Holder {
        // Shared instance, built once
        public static final DatabaseNameProvider INSTANCE = new DatabaseNameProvider();

        /**
         * The instance is built when this holder class is first loaded, on the first call here.
         * JVM class initialisation makes that lazy and runs it once across threads.
         */
        public static DatabaseNameProvider instance() {
            return INSTANCE;
        }
    }

    // Returns the shared instance
    public static DatabaseNameProvider sharedInstance() {
        // Going through the holder keeps the instance from being built just because the outer
        // class loads.
        return DatabaseNameProvider.Holder.instance();
    }

    /**
     * Generic wrapper over Preconditions.checkNotNull; its return is typed Object, so callers cast
     * it back.
     */
    public static Object checkProvided(Object value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    /**
     * Reads StoreSettings with no check of its own; a null is caught one level up, in provide.
     */
    public static String providerId() {
        return StoreSettings.databaseName();
    }

    public static String nameOf(DatabaseNameProvider provider) {
        // A null provider throws NullPointerException here.
        return provider.name();
    }

    // Returns the provider string, failing if it is null
    public static String provide() {
        // The String cast holds because checkProvided is handed providerId's String. The message
        // is the text reported when that value is null.
        return (String) checkProvided(providerId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Every call returns the same shared instance.
     */
    public static DatabaseNameProvider getInstance() {
        return sharedInstance();
    }

    /**
     * Gives the same value as provide; name and get reach it through here.
     */
    public static String provideName() {
        return provide();
    }

    /**
     * Reads no instance state, so every instance yields the same name. The value is fetched again
     * on each call, not cached.
     */
    public String name() {
        return provideName();
    }

    @Override
    public Object get() {
        // Chain is nameOf, name, provideName, provide, providerId, then StoreSettings.databaseName, with
        // one null check along the way.
        return nameOf(this);
    }
}
