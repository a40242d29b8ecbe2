/*
 * Turns a Cursor into the result of SQLiteEventStore.readFromCursor, passing the same map as its
 * first argument every time.
 */
package app.async.tasks.db;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.Cursor;

import java.util.Map;

/**
 * Binds one map to SQLiteEventStore.readFromCursor so the converter needs only a cursor.
 */
public final class ReadFromCursorConverter implements SQLiteEventStore.ObjectConverter {
    /**
     * A raw Map, stored by reference; each read receives this same instance, not a copy.
     */
    public final Map map;

    public ReadFromCursorConverter(Map map) {
        this.map = map;
    }

    /**
     * The result is returned unchanged.
     */
    public static Object read(Map map, Cursor cursor) {
        return SQLiteEventStore.readFromCursor(map, cursor);
    }

    public static SQLiteEventStore.ObjectConverter create(Map map) {
        return new ReadFromCursorConverter(map);
    }

    @Override // SQLiteEventStore.ObjectConverter
    public Object convert(Object obj) {
        // Input that is not a Cursor throws ClassCastException.
        return read(this.map, (Cursor) obj);
    }
}
