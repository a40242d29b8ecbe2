package app.executor;

/**
 * Empty type, held by the static BatchResult.executor field.
 */
public interface ContainerSource
{
}
