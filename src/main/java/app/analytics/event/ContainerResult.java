package app.analytics.event;

/** Bound of Serializer. */
public interface ContainerResult {
}
