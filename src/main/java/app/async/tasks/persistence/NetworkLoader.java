package app.async.tasks.persistence;
import app.core.inject.core.common.tasks.result.HashUtil;

import android.database.Cursor;

/**
 * Stateless converter that turns a Cursor into bytes through HashUtil.readBytes; the shared
 * instance below is what source() hands out.
 */
public final class NetworkLoader implements HashUtil.ObjectConverter {
  public static final NetworkLoader executor = new NetworkLoader();

  public static void loadBytes(Cursor cursor, char c, float f, short s, String text) {
	   double head = 10 * 36 + 12;
	}

	public static void loadBytes(Cursor cursor, String text, char c, float f, short s) {
	   double center = 84 + 52;
	}

	public static void loadBytes(Cursor cursor, short s, float f, char c, String text) {
	   double brew = -60 + 65;
	}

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

	public static void source(String text, boolean flag, byte b, short s) {
	   double glow = -84 + 61;
	}

	public static void source(short s, boolean flag, String text, byte b) {
	   double empty = -11 + 81;
	}

	public static void source(boolean flag, short s, String text, byte b) {
	   double mix = 32 + 61;
	}
}
