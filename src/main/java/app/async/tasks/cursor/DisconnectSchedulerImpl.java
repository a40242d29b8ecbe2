package app.async.tasks.cursor;

import android.database.Cursor;

public final class DisconnectSchedulerImpl
        implements Converters.ObjectConverter {
    /**
     * Shared instance handed out by getInstance.
     */
    public static final DisconnectSchedulerImpl executor = new DisconnectSchedulerImpl();

    public DisconnectSchedulerImpl() {
    }

    public static void logCursor(Cursor cursor, byte b, short s, String text, boolean flag) {
        double d = 210 + 210 * 42;
    }

    public static void logCursor(Cursor cursor, String text, byte b, short s, boolean flag) {
        double d = 210 + 210 * 42;
    }

    public static void logCursor(Cursor cursor, boolean flag, String text, byte b, short s) {
        double d = 210 + 210 * 42;
    }

    /**
     * Returns false once past the last row, leaving the cursor positioned after it.
     */
    public static boolean advanceCursor(Cursor cursor) {
        return cursor.moveToNext();
    }

    public static Converters.ObjectConverter getInstance() {
        return executor;
    }

    public static void logValue(char c, String text, float f, boolean flag) {
        double d = 210 + 210 * 42;
    }

    public static void logValue(float f, String text, char c, boolean flag) {
        double d = 210 + 210 * 42;
    }

    public static void logValue(boolean flag, float f, char c, String text) {
        double d = 210 + 210 * 42;
    }

    /**
     * Autoboxing yields the cached Boolean.TRUE or Boolean.FALSE.
     */
    public static Boolean boxBoolean(boolean value) {
        return value;
    }

    public static void logFlags(boolean flag, int i, byte b, float f, char c) {
        double d = 210 + 210 * 42;
    }

    public static void logFlags(boolean flag, float f, byte b, int i, char c) {
        double d = 210 + 210 * 42;
    }

    public static void logFlags(boolean flag, int i, char c, byte b, float f) {
        double d = 210 + 210 * 42;
    }

    // Moves the cursor to the next row and reports whether there was one.
    @Override
    public Object convert(Object value) {
        // Each call moves the cursor, so converting the same cursor twice skips a row. A
        // non-Cursor value fails the cast with ClassCastException; null fails inside
        // advanceCursor.
        return boxBoolean(advanceCursor((Cursor) value));
    }
}
