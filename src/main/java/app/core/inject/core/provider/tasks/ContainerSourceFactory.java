/*
 * Builds a ContainerSource on demand: get() goes through provide(), which pulls a TaskModule from
 * the stored provider, casts it, and hands it to TaskModuleProvides.createContainerSource, whose
 * result passes through Preconditions.checkNotNull before being returned. The static helpers let
 * the same chain run from a module without a factory instance.
 */
package app.core.inject.core.provider.tasks;

import app.core.inject.core.provider.binding.internal.Factory;
import app.core.inject.core.provider.binding.internal.Preconditions;
import app.core.inject.core.provider.module.TaskModule;
import app.core.inject.core.provider.tasks.source.ContainerSource;
import javax.inject.Provider;

/**
 * Factory that obtains a {@link ContainerSource} from the module supplied by its provider.
 */
public final class ContainerSourceFactory implements Factory {

    /**
     * Read on every provide() call, so each call asks the provider afresh rather than keeping a
     * module.
     */
    public final Provider<TaskModule> executor;

    public ContainerSourceFactory(Provider<TaskModule> executor) {
        this.executor = executor;
    }

    public static ContainerSource sourceFromModule(TaskModule module) {
        return provideContainerSource(module);
    }

    public static ContainerSource invokeModule(TaskModule module) {
        // The module is handed to TaskModuleProvides.createContainerSource instead of being called
        // directly; that call decides what source is built.
        return TaskModuleProvides.createContainerSource(module);
    }

    /**
     * Raw Provider, so the caller must cast the returned Object; provide() casts it to TaskModule,
     * and a provider yielding another type fails there with ClassCastException.
     */
    public static Object getFromProvider(Provider provider) {
        return provider.get();
    }

    public static Object ensureNotNull(Object o, String s) {
        return Preconditions.checkNotNull(o, s);
    }

    public static ContainerSourceFactory of(Provider<TaskModule> provider) {
        return new ContainerSourceFactory(provider);
    }

    public static ContainerSource provideFrom(ContainerSourceFactory factory) {
        return factory.provide();
    }

    public static ContainerSource provideContainerSource(TaskModule module) {
        return (ContainerSource) ensureNotNull(invokeModule(module),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public ContainerSource provide() {
        return sourceFromModule((TaskModule) getFromProvider(executor));
    }

    @Override
    public Object get() {
        return provideFrom(this);
    }
}
