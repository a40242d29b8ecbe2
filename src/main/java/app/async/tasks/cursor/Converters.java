/*
 * Nests ObjectConverter, which adds nothing to SQLiteEventStore.ObjectConverter; the class itself
 * has no members.
 */
package app.async.tasks.cursor;

/** Holds the converter type of the event store under this package's name. */
public final class Converters {
    public interface ObjectConverter extends app.core.inject.core.common.tasks.result.SQLiteEventStore.ObjectConverter {
    }
}
