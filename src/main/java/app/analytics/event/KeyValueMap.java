package app.analytics.event;

/** Key and value types of a map field. */
public final class KeyValueMap<K, V> {
}
