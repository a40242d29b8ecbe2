package app.async.tasks.wrappers;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.sqlite.SQLiteDatabase;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;

/**
 * Converter that captures three values at construction and, on each convert call, runs
 * SQLiteEventStore.queryValue with them and the given database.
 */
public final class CanceledWrapper implements SQLiteEventStore.ObjectConverter {
    public final SQLiteEventStore executor;

    public final Event ToStringHelper;

    public final TransportContext source;

    public CanceledWrapper(SQLiteEventStore executor, TransportContext source, Event ToStringHelper) {
        this.executor = executor;
        this.source  = source;
        this.ToStringHelper = ToStringHelper;
    }

    @Override
    public Object convert(Object obj) {
        // The argument must be an SQLiteDatabase: any other type throws ClassCastException, while
        // null passes the cast and reaches queryValue.
        return execute(this.executor, this.source, this.ToStringHelper, (android.database.sqlite.SQLiteDatabase) obj);
    }

    /**
     * Returns the interface type so callers depend only on SQLiteEventStore.ObjectConverter.
     */
    public static SQLiteEventStore.ObjectConverter create(SQLiteEventStore executor, TransportContext source, Event ToStringHelper){
        return new CanceledWrapper(executor, source, ToStringHelper);
    }


    /**
     * Static form of convert. The Long result is returned unchanged and is boxed as Object when
     * reached through convert.
     */
    public static Long execute(SQLiteEventStore executor, TransportContext source, Event settings, SQLiteDatabase database) {
        return SQLiteEventStore.queryValue(executor, source, settings, database);
    }

}
