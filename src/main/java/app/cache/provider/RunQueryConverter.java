/*
 * Binds a store, a list and a task context into a converter whose convert call runs
 * SQLiteEventStore.runQuery against a cursor. The three values are captured at construction and
 * passed unchanged on every conversion, and only the cursor changes from call to call. create and
 * the constructor do the same thing, and query is the static form that needs no converter.
 */
package app.cache.provider;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.Cursor;

import app.async.runtime.async.tasks.TaskContext;

import java.util.List;

/**
 * Converter that runs {@link SQLiteEventStore#runQuery} on the supplied cursor
 * with the captured store, list and context.
 */
public final class RunQueryConverter implements SQLiteEventStore.ObjectConverter {
    // Store the query is run against
    public final SQLiteEventStore executor;
    // List passed along to the query
    public final List source;
    // Context passed along to the query
    public final TaskContext ToStringHelper;

    /**
     * Fields are final and set once here, so every convert call reuses the same store, list and
     * context.
     */
    public RunQueryConverter(SQLiteEventStore r, List d, TaskContext p) {
        // There are no null checks, so null values reach runQuery as given.
        executor        = r;
        source  = d;
        ToStringHelper       = p;
    }

    /**
     * Builds a new converter on each call. Callers that want to share one must keep the returned
     * object.
     */
    public static SQLiteEventStore.ObjectConverter create(SQLiteEventStore executor, List source, TaskContext args) {
        return new RunQueryConverter(executor, source, args);
    }

    @Override
    public Object convert(Object input) {
        // Input must be a Cursor; any other type throws ClassCastException before the query runs.
        // A null input passes the cast and reaches runQuery as null.
        return query(this.executor, this.source, this.ToStringHelper, (android.database.Cursor) input);
    }

    public static Object query(SQLiteEventStore executor, List source, TaskContext args, android.database.Cursor cursor) {
        // Returns whatever runQuery returns, unchanged.
        return SQLiteEventStore.runQuery(executor, source, args, cursor);
    }
}
