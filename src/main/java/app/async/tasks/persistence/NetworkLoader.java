package app.async.tasks.persistence;
import app.core.inject.core.common.tasks.result.HashUtil;

import android.database.Cursor;

/**
 * Stateless converter that turns a Cursor into bytes through HashUtil.readBytes; the shared
 * instance below is what source() hands out.
 */
public final class NetworkLoader implements HashUtil.ObjectConverter {
  public static final NetworkLoader executor = new NetworkLoader();

	public static HashUtil.ObjectConverter source() {
    return executor;
  }

  @Override
  public Object convert(Object value) {
    // Any value that is not a Cursor fails here with ClassCastException before any read.
    return loadBytes((Cursor)value);
  }

  public static byte[] loadBytes(Cursor cursor) {
    return HashUtil.readBytes(cursor);
  }
}
