package app.core.inject.core.provider.tasks.source;

/** The source that a {@link app.core.inject.core.provider.module.TaskModule} provides. */
public interface ContainerSource {
}
