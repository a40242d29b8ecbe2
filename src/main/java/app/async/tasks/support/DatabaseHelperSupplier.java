/*
 * Builds a new DatabaseSetupHelper from a context, a database name and an integer version on every
 * get(). Control runs get() to buildWith to build(), which reads the three providers through the
 * resolve methods, casts their results, unboxes the version with toInt and passes all three
 * through createHelper to newHelper. The only state is the three final provider fields, set once
 * by the constructor or by create.
 */
package app.async.tasks.support;

import android.content.Context;
import javax.inject.Provider;
import app.cache.provider.util.function.Supplier;

/**
 * Supplier that builds a DatabaseSetupHelper from three injected values. The providers are stored
 * here and called only in build(), so the values are read fresh on each get().
 */
public final class DatabaseHelperSupplier implements Supplier {
    /**
     * Read through resolveContext and cast to Context, so its value must be a Context or null.
     */
    public final Provider<Context> context;
    public final Provider<String> name;
    public final Provider<Integer> schemaVersion;

    /**
     * There are no null checks. A null provider fails only later, when build() dereferences it.
     */
    public DatabaseHelperSupplier(Provider<Context> contextProvider,
                                Provider<String> nameProvider,
                                Provider<Integer> versionProvider) {
        this.context = contextProvider;
        this.name = nameProvider;
        this.schemaVersion = versionProvider;
    }

    /**
     * Takes a raw Provider so the same shape serves all three fields. The caller casts the Object
     * result.
     */
    public static Object resolveContext(Provider provider) {
        return provider.get();
    }

    /**
     * Same raw call as resolveContext; build casts the result to String.
     */
    public static Object resolveName(Provider provider) {
        return provider.get();
    }

    /**
     * build casts this result to Integer and then unboxes it with toInt.
     */
    public static Object resolveSchemaVersion(Provider provider) {
        return provider.get();
    }

    /**
     * The end of the chain: always a new helper built with the three values as given.
     */
    public static DatabaseSetupHelper newHelper(Context context, String name, int version) {
        return new DatabaseSetupHelper(context, name, version);
    }

    /**
     * Forwards to newHelper, which always constructs a new helper, so no helper is reused
     * across calls.
     */
    public static DatabaseSetupHelper createHelper(Context context, String name, int version) {
        return newHelper(context, name, version);
    }

    /**
     * Unboxing a null Integer throws NullPointerException, so the third provider must not yield
     * null.
     */
    public static int toInt(Integer num) {
        return num.intValue();
    }

    /**
     * Static form of build; a null supplier throws NullPointerException.
     */
    public static DatabaseSetupHelper buildWith(DatabaseHelperSupplier supplier) {
        return supplier.build();
    }

    /**
     * Static factory with the same effect as the constructor. No provider is called here.
     */
    public static DatabaseHelperSupplier create(Provider<Context> contextProvider, Provider<String> nameProvider, Provider<Integer> versionProvider) {
        return new DatabaseHelperSupplier(contextProvider, nameProvider, versionProvider);
    }

    @Override
    public Object get() {
        // Returns a new DatabaseSetupHelper on every call, so two get() calls give two distinct
        // helpers.
        return buildWith(this);
    }

    /**
     * Public, so callers can get the typed helper without casting the Object that get() returns.
     */
    public DatabaseSetupHelper build() {
        // Java evaluates arguments left to right, so the context, string and integer providers are
        // each called once per call, in that order. If one throws, the later ones never run. A
        // null Integer fails in toInt before any helper is built.
        return createHelper((Context) resolveContext(this.context), (String) resolveName(this.name), toInt((Integer) resolveSchemaVersion(this.schemaVersion)));
    }
}
