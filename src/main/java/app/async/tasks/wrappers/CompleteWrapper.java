package app.async.tasks.wrappers;
import app.core.inject.core.common.tasks.result.HashUtil;

import android.database.sqlite.SQLiteDatabase;

/**
 * Converter that binds one String. Each convert call passes it with the given database to
 * HashUtil.lookup and returns that result.
 */
public final class CompleteWrapper implements HashUtil.ObjectConverter {
    /**
     * Despite its name, this holds the String passed as the first argument of HashUtil.lookup.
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

    public static HashUtil.ObjectConverter create(String executor){
        return new CompleteWrapper(executor);
    }

    public static Object lookup(String executor, SQLiteDatabase database) {
        return HashUtil.lookup(executor, database);
    }

}
