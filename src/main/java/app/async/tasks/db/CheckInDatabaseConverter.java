/*
 * Turns a SQLiteDatabase into the Boolean result of SQLiteEventStore.checkInDatabase, for a store
 * and a transport context fixed when the converter is created.
 */
package app.async.tasks.db;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.sqlite.SQLiteDatabase;

import app.cache.provider.TransportContext;

/**
 * Adapts SQLiteEventStore.checkInDatabase to ObjectConverter. Executor and source are fixed at
 * construction, so only the database varies per call.
 */
public final class CheckInDatabaseConverter implements SQLiteEventStore.ObjectConverter {
    /**
     * Passed as the first argument of every checkInDatabase call.
     */
    public final SQLiteEventStore executor;
    /**
     * Passed as the second argument; the database given to convert goes third.
     */
    public final TransportContext source;

    public CheckInDatabaseConverter(SQLiteEventStore executor, TransportContext source) {
        this.executor = executor;
        this.source = source;
    }

    public static Boolean check(SQLiteEventStore executor, TransportContext source, SQLiteDatabase db) {
        return SQLiteEventStore.checkInDatabase(executor, source, db);
    }

    /**
     * Returns the interface type; neither argument is checked for null here.
     */
    public static SQLiteEventStore.ObjectConverter create(SQLiteEventStore executor, TransportContext source) {
        return new CheckInDatabaseConverter(executor, source);
    }

    @Override // SQLiteEventStore.ObjectConverter
    public Object convert(Object obj) {
        // The argument must be a SQLiteDatabase; anything else fails with ClassCastException.
        return check(this.executor, this.source, (SQLiteDatabase) obj);
    }
}
