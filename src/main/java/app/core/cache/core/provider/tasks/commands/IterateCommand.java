/*
 * Wraps a later call to Uploader.iterate as an Executable, so that it can run inside the event
 * store's critical section. The constructor and record only store the backend and the transport
 * context. execute passes them to collect, which hands them straight to the static
 * Uploader.iterate.
 */
package app.core.cache.core.provider.tasks.commands;
import app.core.provider.core.runtime.tasks.executors.Uploader;

import app.cache.provider.TransportContext;
import app.core.cache.core.provider.api.execution.Executable;

/**
 * Command form of collect. Building it does no work; each execute call asks the backend again
 * through Uploader.iterate, so results are never kept here.
 */
public final class IterateCommand implements Executable {

    public final TransportContext source;

    public final Uploader executor;

    public IterateCommand(Uploader executor, TransportContext source) {
        this.executor = executor;
        this.source = source;
    }

    /**
     * collect can also be called directly, without building a command. Called that way, it
     * iterates at once.
     */
    public static Iterable collect(Uploader backend, TransportContext factory) {
        return Uploader.iterate(backend, factory);
    }

    /**
     * Wraps the backend and factory without running anything. Neither argument is checked here, so
     * a bad value is only met when execute runs.
     */
    public static Executable record(Uploader backend, TransportContext factory) {
        return new IterateCommand(backend, factory);
    }

    @Override
    public Object execute() {
        // The Iterable is raw, so callers must cast its elements themselves.
        final Iterable collect = collect(this.executor, this.source);
        return collect;
    }
}
