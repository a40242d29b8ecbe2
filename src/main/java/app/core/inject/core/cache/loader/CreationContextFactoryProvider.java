/*
 * Builds a CreationContextFactory on demand for provider-based injection. get() calls sourceOf,
 * which calls factory(). factory() queries the context, primary and secondary providers, casts
 * their values and hands them to buildLoader, which delegates to newFactory and the
 * CreationContextFactory constructor. The three providers are the only state: they are set once,
 * through the constructor or create, and every construction goes through that same path.
 */
package app.core.inject.core.cache.loader;

import android.content.Context;
import app.core.inject.core.cache.options.Options;
import app.core.inject.core.cache.provider.util.Supplier;
import javax.inject.Provider;
import app.cache.CreationContextFactory;

/**
 * Supplier that builds a new CreationContextFactory on every get() from three providers. It keeps no result,
 * so each call queries all three providers again.
 */
public final class CreationContextFactoryProvider implements Supplier {
    /**
     * Supplies the third CreationContextFactory argument. It has the same type as primary, so swapping the two
     * still compiles but silently exchanges the options.
     */
    public final Provider<Options> secondary;

    /**
     * Supplies the second CreationContextFactory argument, passed right after the context.
     */
    public final Provider<Options> primary;

    /**
     * Queried first on every factory() call, and its value is cast to Context.
     */
    public final Provider<Context> context;

    /**
     * Parameters come in the order context, primary, secondary, the same as in create and in the
     * factory constructor.
     */
    public CreationContextFactoryProvider(Provider<Context> context, Provider<Options> primary, Provider<Options> secondary) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object get() {
        // Returns a fresh loader each time, never a shared instance.
        return sourceOf(this);
    }

    public CreationContextFactory factory() {
        // Java evaluates arguments left to right, so the providers are queried in the order
        // context, primary, then secondary. A null result passes through the casts unchanged.
        // A value of another type fails here with ClassCastException.
        return buildLoader(
                (Context) resolveContext(context),
                (Options) resolveOptions(primary),
                (Options) resolveFallback(secondary)
        );
    }

    /**
     * The static path that get uses; it only calls factory on the given instance.
     */
    public static CreationContextFactory sourceOf(CreationContextFactoryProvider refresher) {
        return refresher.factory();
    }

    /**
     * Stores the providers without null checks. A null provider only fails later, when factory()
     * calls get() on it.
     */
    public static CreationContextFactoryProvider create(Provider<Context> executor, Provider<Options> source, Provider<Options> toStringHelper) {
        return new CreationContextFactoryProvider(executor, source, toStringHelper);
    }

    /**
     * Passes the arguments to CreationContextFactory in the same order as received. Callers must keep the
     * primary options second and the ToStringHelper options third.
     */
    public static CreationContextFactory newFactory(Context context, Options source, Options toStringHelper) {
        return new CreationContextFactory(
                context,
                source,
                toStringHelper);
    }

    /**
     * Delegates to newFactory(Context, Options, Options), so both paths build the loader the
     * same way.
     */
    public static CreationContextFactory buildLoader(Context context, Options source, Options toStringHelper) {
        return newFactory(context, source, toStringHelper);
    }

    /**
     * Uses a raw Provider, so the value comes back as Object and the caller must cast it.
     */
    public static Object resolveContext(Provider provider) {return provider.get();}

    /**
     * The same unchecked get as resolveContext, used here for primary.
     */
    public static Object resolveOptions(Provider key) {
        return key.get();
    }

    /**
     * Used for secondary; like the others, it only calls get.
     */
    public static Object resolveFallback(Provider c_pos) {
        return c_pos.get();
    }
}
