package app.analytics.event;

/** Supplies instances of T. */
public interface InstanceSupplier<T> {
}
