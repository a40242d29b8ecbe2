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
    public final Provider<Value> source;
    public final Provider<WorkScheduler> errorMapper;
    public final Provider<Resolver> resolver;

    /**
     * No null checks are made, so a null provider fails with a NullPointerException only on the
     * first get(), not here.
     */
    public WorkInitializerFactory(Provider<Executor> executor, Provider<Value> source, Provider<WorkScheduler> errorMapper, Provider<Resolver> resolver) {
        this.executor = executor;
        this.source = source;
        this.errorMapper = errorMapper;
        this.resolver = resolver;
    }

    /**
     * Calls get() on a raw provider and returns the result as Object, so callers must cast it
     * back; load, provide and resolve with one argument do exactly the same.
     */
    public static Object fetch(Provider provider) {
        return provider.get();
    }

    public static Object load(Provider provider) {
        return provider.get();
    }

    /**
     * Always constructs a new instance; nothing is cached between calls.
     */
    public static WorkInitializer createParams(Executor executor, Value value, WorkScheduler errorMapper, Resolver resolver) {
        return new WorkInitializer(executor, value, errorMapper, resolver);
    }

    public static Object provide(Provider provider) {
        return provider.get();
    }

    public static Object resolve(Provider provider) {
        return provider.get();
    }

    /**
     * Delegates to createParams unchanged; the four parameter types are distinct, so swapped
     * arguments fail to compile.
     */
    public static WorkInitializer buildParams(Executor executor, Value value, WorkScheduler errorMapper, Resolver resolver) {
        return WorkInitializerFactory.createParams(executor, value, errorMapper, resolver);
    }

    /**
     * Same as calling params() on the given task.
     */
    public static WorkInitializer paramsOf(WorkInitializerFactory continuationTask) {
        return continuationTask.params();
    }

    /**
     * Static equivalent of the constructor, with the providers passed in the same order.
     */
    public static WorkInitializerFactory create(Provider<Executor> provider, Provider<Value> provider2, Provider<WorkScheduler> provider3, Provider<Resolver> provider4) {
        return new WorkInitializerFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Each call resolves all four providers again and returns a different WorkInitializer, never a
     * shared one.
     */
    @Override
    public Object get() {
        return WorkInitializerFactory.paramsOf(this);
    }

    // Resolves every provider and builds a new instance from the results.
    public WorkInitializer params() {
        // Arguments are evaluated left to right: executor, source, errorMapper, then resolver. If
        // one provider throws, the later ones are not queried and nothing is built. A null result
        // passes each cast unchanged and reaches the WorkInitializer constructor as null.
        return WorkInitializerFactory.buildParams((Executor) WorkInitializerFactory.fetch(this.executor),
                (Value) WorkInitializerFactory.load(this.source),
                (WorkScheduler) WorkInitializerFactory.provide(this.errorMapper),
                (Resolver) WorkInitializerFactory.resolve(this.resolver));
    }
}
