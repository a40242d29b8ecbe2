/*
 * Marker interface with no members, parameterized by a ContainerResult subtype.
 */
package app.analytics.event;

public interface Serializer<T extends ContainerResult> {
}
