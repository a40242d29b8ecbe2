/*
 * Adapts SQLiteEventStore.loadFromDatabase to the ObjectConverter interface by holding the key and
 * transport context, so convert needs only the database. Each create call builds a new converter,
 * and load passes its three arguments through unchanged.
 */
package app.core.platform.core.tasks.storage.sqlite;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

import app.cache.provider.TransportContext;
import android.database.sqlite.SQLiteDatabase;

/**
 * Binds the key and factory up front so that convert receives only the database.
 */
public final class LoadFromDatabaseConverter implements SQLiteEventStore.ObjectConverter {
  /**
   * Both values are fixed at construction and reused for every convert call on this instance.
   */
  public final long key;
  public final TransportContext source;

  public LoadFromDatabaseConverter(
      long key,
      TransportContext source
  ) {
    this.key = key;
    this.source = source;
  }

  public static SQLiteEventStore.ObjectConverter create(long key, TransportContext source) {
    return new LoadFromDatabaseConverter(key, source);
  }

  public static Object load(long key, TransportContext factory, SQLiteDatabase database) {
    return SQLiteEventStore.loadFromDatabase(key, factory, database);
  }

  @Override
  public Object convert(Object input) {
    // Input must be a SQLiteDatabase; anything else throws ClassCastException.
    return load(key, source, (SQLiteDatabase) input);
  }
}
