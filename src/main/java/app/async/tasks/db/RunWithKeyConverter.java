/*
 * Turns a SQLiteDatabase into the Integer result of SQLiteEventStore.runWithKey, for a long key
 * fixed when the converter is created.
 */
package app.async.tasks.db;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.sqlite.SQLiteDatabase;

/**
 * Captures the key once; every convert call runs SQLiteEventStore.runWithKey with that same key.
 */
public final class RunWithKeyConverter implements SQLiteEventStore.ObjectConverter {
    /**
     * Any long is accepted; it is passed first, before the database.
     */
    public final long key;

    public RunWithKeyConverter(long key) {
        this.key = key;
    }

    public static Integer run(long key, SQLiteDatabase db) {
        return SQLiteEventStore.runWithKey(key, db);
    }

    /**
     * Each call builds a new converter, even for a key that was used before.
     */
    public static SQLiteEventStore.ObjectConverter create(long key) {
        return new RunWithKeyConverter(key);
    }

    @Override // SQLiteEventStore.ObjectConverter
    public Object convert(Object obj) {
        // Input must be a SQLiteDatabase or the cast throws.
        return run(this.key, (SQLiteDatabase) obj);
    }
}
