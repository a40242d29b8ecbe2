/*
 * Packs a store, a transport context and an event into a converter whose convert(database) calls
 * SQLiteEventStore.queryValue with all four. The captured values are final and never changed, so
 * repeated convert calls pass the same three objects with whatever database each call supplies.
 */
package app.async.tasks.wrappers;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.sqlite.SQLiteDatabase;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;

/**
 * Converter that captures three values at construction and, on each convert call, runs
 * SQLiteEventStore.queryValue with them and the given database.
 */
public final class PersistEventConverter implements SQLiteEventStore.ObjectConverter {
    /**
     * Passed as the first argument to queryValue on every convert.
     */
    public final SQLiteEventStore store;

    public final Event event;

    public final TransportContext context;

    /**
     * The parameter order, store then context then event, matches persist and queryValue, not the
     * field order.
     */
    public PersistEventConverter(SQLiteEventStore store, TransportContext context, Event event) {
        this.store = store;
        this.context  = context;
        this.event = event;
    }

    @Override
    public Object convert(Object obj) {
        // The argument must be an SQLiteDatabase: any other type throws ClassCastException, while
        // null passes the cast and reaches queryValue.
        return persist(this.store, this.context, this.event, (android.database.sqlite.SQLiteDatabase) obj);
    }

    /**
     * Returns the interface type so callers depend only on SQLiteEventStore.ObjectConverter.
     */
    public static SQLiteEventStore.ObjectConverter create(SQLiteEventStore store, TransportContext context, Event event){
        return new PersistEventConverter(store, context, event);
    }


    /**
     * Static form of convert. The Long result is returned unchanged and is boxed as Object when
     * reached through convert.
     */
    public static Long persist(SQLiteEventStore store, TransportContext context, Event event, SQLiteDatabase database) {
        // Runs queryValue afresh on every call; nothing is cached between calls.
        return SQLiteEventStore.queryValue(store, context, event, database);
    }

}
