/*
 * Wraps a string of ids as a converter, so the lookup runs only when convert is given a database.
 * convert casts its argument and passes it with the stored string to the static delete, which
 * calls SQLiteEventStore.lookup.
 */
package app.async.tasks.wrappers;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.sqlite.SQLiteDatabase;

/**
 * Converter that binds one String. Each convert call passes it with the given database to
 * SQLiteEventStore.lookup and returns that result.
 */
public final class DeleteEventsConverter implements SQLiteEventStore.ObjectConverter {
    /**
     * The comma-separated event ids, passed as the first argument of SQLiteEventStore.lookup.
     */
    public final String ids;

    public DeleteEventsConverter(String ids) {
        this.ids = ids;
    }

    @Override
    public Object convert(Object obj) {
        // Any argument that is not an SQLiteDatabase throws ClassCastException. Null passes the
        // cast.
        return delete(this.ids, (android.database.sqlite.SQLiteDatabase) obj);
    }

    /**
     * Returns the interface type; each call makes a new converter.
     */
    public static SQLiteEventStore.ObjectConverter create(String ids){
        return new DeleteEventsConverter(ids);
    }

    public static Object delete(String ids, SQLiteDatabase database) {
        return SQLiteEventStore.lookup(ids, database);
    }

}
