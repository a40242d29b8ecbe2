/*
 * Adapts SQLiteEventStore.runTask to the ObjectConverter interface through one shared stateless
 * instance: convert casts its input to SQLiteDatabase and returns the result of runTask.
 */
package app.cache.provider;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.sqlite.SQLiteDatabase;

/**
 * Converter that runs {@link SQLiteEventStore#runTask} on the supplied database.
 */
public final class RunTaskConverter implements SQLiteEventStore.ObjectConverter {
    // Shared instance
    public static final RunTaskConverter executor = new RunTaskConverter();

    public static Object execute(SQLiteDatabase db) {
        // The result is passed back unchanged; execute can be called without a converter.
        return SQLiteEventStore.runTask(db);
    }

    /**
     * Always returns the same shared instance. The class has no instance fields, so one converter
     * serves every caller.
     */
    public static SQLiteEventStore.ObjectConverter create() {
        return executor;
    }

    @Override
    public Object convert(Object input) {
        // Input must be a SQLiteDatabase; any other type throws ClassCastException. A null input
        // passes the cast and reaches runTask as null.
        return execute((SQLiteDatabase) input);
    }
}
