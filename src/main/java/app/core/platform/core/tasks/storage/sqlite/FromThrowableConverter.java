/*
 * Adapts SQLiteEventStore.fromThrowable to the ObjectConverter interface: convert casts its input
 * to Throwable and hands it to map, which forwards it unchanged.
 */
package app.core.platform.core.tasks.storage.sqlite;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class FromThrowableConverter implements SQLiteEventStore.ObjectConverter {
  /**
   * getInstance always returns this one instance, created when the class loads.
   */
  public static final FromThrowableConverter executor = new FromThrowableConverter();

  public static SQLiteEventStore.ObjectConverter getInstance() {
    return executor;
  }

  public static Object map(Throwable error) {
    return SQLiteEventStore.fromThrowable(error);
  }

  @Override
  public Object convert(Object input) {
    // Input must be a Throwable; anything else throws ClassCastException before mapping.
    return map(
        (Throwable) input
    );
  }
}
