package app.async.tasks.wrappers;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.sqlite.SQLiteDatabase;

/**
 * Converter that binds one String. Each convert call passes it with the given database to
 * SQLiteEventStore.lookup and returns that result.
 */
public final class CompleteWrapper implements SQLiteEventStore.ObjectConverter {
    /**
     * Despite its name, this holds the String passed as the first argument of SQLiteEventStore.lookup.
     */
    public final String executor;

    public CompleteWrapper(String executor) {
        this.executor = executor;
    }

    @Override
    public Object convert(Object obj) {
        // Any argument that is not an SQLiteDatabase throws ClassCastException. Null passes the
        // cast.
        return lookup(this.executor, (android.database.sqlite.SQLiteDatabase) obj);
    }

    public static SQLiteEventStore.ObjectConverter create(String executor){
        return new CompleteWrapper(executor);
    }

    public static Object lookup(String executor, SQLiteDatabase database) {
        return SQLiteEventStore.lookup(executor, database);
    }

}
