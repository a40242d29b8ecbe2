/*
 * Turns a Cursor into the byte array that SQLiteEventStore.readBytes returns.
 */
package app.async.tasks.persistence;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import android.database.Cursor;

/**
 * Stateless converter that turns a Cursor into bytes through SQLiteEventStore.readBytes; the shared
 * instance below is what getInstance() hands out.
 */
public final class ReadBytesConverter implements SQLiteEventStore.ObjectConverter {
  /**
   * Created when the class loads; the implicit public constructor still allows more instances.
   */
  public static final ReadBytesConverter executor = new ReadBytesConverter();

	public static SQLiteEventStore.ObjectConverter getInstance() {
    return executor;
  }

  @Override
  public Object convert(Object value) {
    // Any value that is not a Cursor fails here with ClassCastException before any read.
    return loadBytes((Cursor)value);
  }

  /**
   * Returns the array from readBytes as it is; no copy is made here.
   */
  public static byte[] loadBytes(Cursor cursor) {
    return SQLiteEventStore.readBytes(cursor);
  }
}
