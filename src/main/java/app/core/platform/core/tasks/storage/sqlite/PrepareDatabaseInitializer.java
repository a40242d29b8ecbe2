/*
 * Adapts DatabaseSetupHelper.prepare to the Initializer interface: initialize forwards the
 * database through prepareDatabase to that call unchanged and returns nothing.
 */
package app.core.platform.core.tasks.storage.sqlite;
import app.async.tasks.support.DatabaseSetupHelper;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds no state, so one shared instance returned by getInstance() serves every database setup.
 */
public final class PrepareDatabaseInitializer
  implements DatabaseSetupHelper.Initializer {
  /**
   * Created when the class loads; getInstance always hands out this same object.
   */
  public static final PrepareDatabaseInitializer executor = new PrepareDatabaseInitializer();

  public static void prepareDatabase(SQLiteDatabase database) {
    DatabaseSetupHelper.prepare(database);
  }

  public static DatabaseSetupHelper.Initializer getInstance() {
    return executor;
  }

  @Override
  public void initialize(SQLiteDatabase database) {
    prepareDatabase(database);
  }
}
