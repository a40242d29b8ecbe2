/*
 * Converts a Cursor to a Boolean by advancing it one row and reporting whether that row exists.
 */
package app.async.tasks.cursor;

import android.database.Cursor;

public final class MoveToNextConverter
        implements Converters.ObjectConverter {
    /**
     * Shared instance handed out by getInstance.
     */
    public static final MoveToNextConverter executor = new MoveToNextConverter();

    /**
     * The constructor is public, so callers may create instances besides the shared one.
     */
    public MoveToNextConverter() {
    }

    /**
     * Returns false once past the last row, leaving the cursor positioned after it.
     */
    public static boolean advanceCursor(Cursor cursor) {
        // From the position before the first row, the first call moves to row 0; on an empty
        // cursor it returns false at once.
        return cursor.moveToNext();
    }

    public static Converters.ObjectConverter getInstance() {
        // Always returns the same object, created when the class loads.
        return executor;
    }

    /**
     * Autoboxing yields the cached Boolean.TRUE or Boolean.FALSE.
     */
    public static Boolean boxBoolean(boolean value) {
        return value;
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
