package app.core.platform.core.runtime.tasks.handlers;

/** The scheduler's settings, under this package's name (see the scrambled ContainerSource). */
public interface Dependency {
}
