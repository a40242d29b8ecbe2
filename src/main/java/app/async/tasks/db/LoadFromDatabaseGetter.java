/*
 * Defers SQLiteEventStore.loadFromDatabase for one database until get is called.
 */
package app.async.tasks.db;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds one database. Every get call loads again through SQLiteEventStore.loadFromDatabase, and nothing is
 * cached here.
 */
public final class LoadFromDatabaseGetter implements SQLiteEventStore.Getter {
    /**
     * Final, so every get call reads the same database object.
     */
    public final SQLiteDatabase database;

    public LoadFromDatabaseGetter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns the interface type; the database is not checked for null here.
     */
    public static SQLiteEventStore.Getter create(SQLiteDatabase database) {
        return new LoadFromDatabaseGetter(database);
    }

    /**
     * Returns loadFromDatabase's result unchanged, typed as Object.
     */
    public static Object load(SQLiteDatabase database) {
        return SQLiteEventStore.loadFromDatabase(database);
    }

    @Override // SQLiteEventStore.Getter
    public Object get() {
        return load(this.database);
    }
}
