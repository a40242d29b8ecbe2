/*
 * Supplies an InstanceSupplier typed to whatever Class is requested.
 */
package app.analytics.event;

public interface ServiceProvider {
    <T> InstanceSupplier<T> provide(Class<T> type);
}
