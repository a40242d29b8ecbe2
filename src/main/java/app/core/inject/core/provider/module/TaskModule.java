/*
 * Declares the single method through which a module supplies a ContainerSource.
 */
package app.core.inject.core.provider.module;

import app.core.inject.core.provider.tasks.source.ContainerSource;

/** A module, handed in by the graph that uses it, that provides a container source. */
public interface TaskModule {
    ContainerSource provideContainerSource();
}
