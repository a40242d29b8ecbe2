package app.sdk.core.analytics.tracking.event;

/** Marker of a serializer of T. */
public interface Serializer<T> {
}
