/*
 * Wraps a later call to Uploader.resolve behind the Executable interface, so that it can run
 * inside the event store's critical section. The constructor or record captures the backend, the
 * transport context and the int. execute later passes all three, unchanged, to create, which calls
 * Uploader.resolve and returns its result as a plain Object.
 */
package app.core.cache.core.provider.tasks.commands;
import app.core.provider.core.runtime.tasks.executors.Uploader;

import app.cache.provider.TransportContext;
import app.core.cache.core.provider.api.execution.Executable;

/**
 * Command form of create. It holds the backend, the factory and an int that is forwarded to
 * Uploader.resolve, and it resolves only when executed.
 */
public final class ResolveCommand implements Executable {

    public final TransportContext source;

    /**
     * Despite its name, this is the int argument passed to resolve on every execute. It is fixed
     * when the command is built.
     */
    public final int ToStringHelper;

    public final Uploader executor;

    public ResolveCommand(Uploader executor, TransportContext source, int i) {
        this.executor = executor;
        this.source = source;
        this.ToStringHelper = i;
    }

    /**
     * create resolves at once, and execute also goes through it, so both paths reach the backend
     * the same way.
     */
    public static Object create(Uploader backend, TransportContext factory, int i) {
        return Uploader.resolve(backend, factory, i);
    }

    /**
     * The threshold becomes that stored int. Nothing is validated here, so zero or negative values
     * reach resolve unchanged.
     */
    public static Executable record(Uploader backend, TransportContext factory, int threshold) {
        return new ResolveCommand(backend, factory, threshold);
    }

    @Override
    public Object execute() {
        // Each call resolves again, and the command stores no result.
        final Object create = create(this.executor, this.source, this.ToStringHelper);
        return create;
    }
}
