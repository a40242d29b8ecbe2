/*
 * Static bridge that asks a TaskModule for its ContainerSource; the private constructor prevents
 * instances, so it is only used through its static method.
 */
package app.core.inject.core.provider.tasks;

import app.core.inject.core.provider.module.TaskModule;
import app.core.inject.core.provider.tasks.source.ContainerSource;

/** The provides method of {@link TaskModule}, called statically by its factory. */
public final class TaskModuleProvides {
    private TaskModuleProvides() {
    }

    public static ContainerSource createContainerSource(TaskModule module) {
        return module.provideContainerSource();
    }
}
