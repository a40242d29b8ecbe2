/*
 * Injection factory that builds a WorkInitializer from four providers: executor, event store, work
 * scheduler and guard. get() goes through initializerOf to initializer(). That method pulls each
 * provider through its own one-line static helper, casts the raw Object results back to their
 * types, and passes them via buildInitializer to createInitializer, which calls the constructor.
 * The four providers are the only state and are final, so every get() draws from the same sources.
 */
package app.core.base.core.runtime.tasks.work;
import app.core.platform.service.runtime.scheduling.jobs.WorkInitializer;

import app.core.base.core.runtime.di.factory.InstanceFactory;
import app.core.base.core.runtime.resolvers.Resolver;
import app.core.base.core.runtime.tasks.values.Value;
import javax.inject.Provider;
import java.util.concurrent.Executor;

/**
 * Factory that holds four providers and, on each get(), resolves them all into a newly built
 * WorkInitializer.
 */
public final class WorkInitializerFactory
implements InstanceFactory {
    /**
     * Providers are kept unresolved here, so nothing is fetched until get() is first called.
     */
    public final Provider<Executor> executor;
    /**
     * Yields the event store; initializer() casts its result to Value, so an object of another
     * type throws ClassCastException there.
     */
    public final Provider<Value> store;
    /**
     * Resolved through provide() and cast to WorkScheduler before it reaches the constructor.
     */
    public final Provider<WorkScheduler> workScheduler;
    /**
     * Becomes the fourth constructor argument after being resolved through resolve() and cast to
     * Resolver.
     */
    public final Provider<Resolver> guard;

    /**
     * No null checks are made, so a null provider fails with a NullPointerException only on the
     * first get(), not here.
     */
    public WorkInitializerFactory(Provider<Executor> executor, Provider<Value> store, Provider<WorkScheduler> workScheduler, Provider<Resolver> guard) {
        this.executor = executor;
        this.store = store;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    /**
     * Calls get() on a raw provider and returns the result as Object, so callers must cast it
     * back; load, provide and resolve with one argument do exactly the same.
     */
    public static Object fetch(Provider provider) {
        return provider.get();
    }

    /**
     * initializer() uses this for the store provider.
     */
    public static Object load(Provider provider) {
        return provider.get();
    }

    /**
     * Always constructs a new instance; nothing is cached between calls.
     */
    public static WorkInitializer createInitializer(Executor executor, Value value, WorkScheduler workScheduler, Resolver guard) {
        return new WorkInitializer(executor, value, workScheduler, guard);
    }

    /**
     * initializer() uses this for the workScheduler provider.
     */
    public static Object provide(Provider provider) {
        return provider.get();
    }

    /**
     * initializer() uses this for the guard provider.
     */
    public static Object resolve(Provider provider) {
        return provider.get();
    }

    /**
     * Delegates to createInitializer unchanged; the four parameter types are distinct, so swapped
     * arguments fail to compile.
     */
    public static WorkInitializer buildInitializer(Executor executor, Value value, WorkScheduler workScheduler, Resolver guard) {
        return WorkInitializerFactory.createInitializer(executor, value, workScheduler, guard);
    }

    /**
     * Same as calling initializer() on the given factory.
     */
    public static WorkInitializer initializerOf(WorkInitializerFactory factory) {
        // A null factory throws NullPointerException here.
        return factory.initializer();
    }

    /**
     * Static equivalent of the constructor, with the providers passed in the same order.
     */
    public static WorkInitializerFactory create(Provider<Executor> provider, Provider<Value> provider2, Provider<WorkScheduler> provider3, Provider<Resolver> provider4) {
        // Builds a new factory each call; no provider is queried until get().
        return new WorkInitializerFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Each call resolves all four providers again and returns a different WorkInitializer, never a
     * shared one.
     */
    @Override
    public Object get() {
        // Typed Object because InstanceFactory extends the raw javax.inject.Provider, whose erased
        // get() returns Object.
        return WorkInitializerFactory.initializerOf(this);
    }

    // Resolves every provider and builds a new instance from the results.
    public WorkInitializer initializer() {
        // Arguments are evaluated left to right: executor, store, workScheduler, then guard. If
        // one provider throws, the later ones are not queried and nothing is built. A null result
        // passes each cast unchanged and reaches the WorkInitializer constructor as null.
        return WorkInitializerFactory.buildInitializer((Executor) WorkInitializerFactory.fetch(this.executor),
                (Value) WorkInitializerFactory.load(this.store),
                (WorkScheduler) WorkInitializerFactory.provide(this.workScheduler),
                (Resolver) WorkInitializerFactory.resolve(this.guard));
    }
}
