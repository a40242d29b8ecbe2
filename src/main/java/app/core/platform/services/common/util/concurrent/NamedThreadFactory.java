/*
 * Supplies a ThreadFactory whose threads all carry one fixed name given at construction.
 */
package app.core.platform.services.common.util.concurrent;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that carry the given name, so they can be told apart in traces.
 */
public class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // No counter is appended, so every thread from one factory has an identical name.
        return new Thread(runnable, this.name);
    }
}
