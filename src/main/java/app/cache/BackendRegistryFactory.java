/*
 * Injection factory that builds a new BackendRegistry on every get. It takes a Context and a
 * CreationContextFactory from its two providers and passes them to the BackendRegistry
 * constructor. get passes through sourceOf, registry, createTask and newRegistry, each a single
 * forwarding step. Only newRegistry casts the second value to CreationContextFactory.
 */
package app.cache;

import android.content.Context;
import app.di.internal.Factory;
import javax.inject.Provider;

/**
 * Builds {@link BackendRegistry} instances from a provided context and {@link CreationContextFactory}.
 */
public final class BackendRegistryFactory
    implements Factory
{

    /**
     * Both providers are kept unresolved. source() queries them again on every call, so this class
     * caches no Context or loader.
     */
    public final Provider<Context> executor;
    public final Provider<CreationContextFactory> source;

    /**
     * The first provider supplies the Context and the second supplies the CreationContextFactory. Both have
     * generic types, so a swapped pair is rejected at compile time.
     */
    public BackendRegistryFactory(Provider<Context> provider, Provider<CreationContextFactory> provider1)
    {
        executor = provider;
        source = provider1;
    }

    /**
     * Builds a new BackendRegistry from fresh provider results on each call. Java evaluates arguments left to
     * right, so the context provider is queried before the loader provider.
     */
    public final BackendRegistry registry()
    {
        // unwrapExecutor returns Object, so the cast to Context is needed here; the second
        // provider's result stays an Object until newRegistry casts it.
        return createTask((Context)unwrapExecutor(executor), unwrapSource(source));
    }

    /**
     * Returns Object so that one helper serves any provider, and the caller casts the result.
     */
    public static Object unwrapExecutor(Provider a) {
        // get is called on every use, so whether instances repeat depends on how the provider is
        // scoped.
        return a.get();
    }

    /**
     * Delegates to the two-argument ToStringHelper, which performs the actual construction.
     */
    public static BackendRegistry createTask(Context context, Object o) {
        return newRegistry(context, o);
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same order.
     */
    public static BackendRegistryFactory create(Provider<Context> provider, Provider<CreationContextFactory> provider1) {
        return new BackendRegistryFactory(provider, provider1);
    }

    /**
     * Each call builds a new registry, so two gets never share a backend cache.
     */
    public static BackendRegistry sourceOf(BackendRegistryFactory d) {
        return d.registry();
    }

    /**
     * Same as unwrapExecutor; here it is applied to the CreationContextFactory provider.
     */
    public static Object unwrapSource(Provider a) {
        return a.get();
    }

    /**
     * The object must be a CreationContextFactory. Any other type fails with a ClassCastException at the
     * cast.
     */
    public static BackendRegistry newRegistry(Context context, Object o)
    {
        return new BackendRegistry(context, (CreationContextFactory) o);
    }

    /**
     * Factory entry point. It goes through sourceOf to source(), so each get() yields a separately
     * built BackendRegistry.
     */
    @Override
    public Object get() {
        return sourceOf(this);
    }
}
