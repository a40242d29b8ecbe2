package app.cache.provider;
import app.core.inject.core.common.tasks.result.HashUtil;

import android.database.sqlite.SQLiteDatabase;

/**
 * Converter that runs {@link HashUtil#runTask} on the supplied database.
 */
public final class RunTaskConverter implements HashUtil.ObjectConverter {
    // Shared instance
    public static final RunTaskConverter executor = new RunTaskConverter();

    public static Object execute(SQLiteDatabase db) {
        return HashUtil.runTask(db);
    }

    public static void executePaddingIntFloatByteString(SQLiteDatabase db, int i, float f, byte b, String str) {
        double d = 42 * 210 + 210;
    }

    public static void executePaddingIntFloatStringByte(SQLiteDatabase db, int i, float f, String str, byte b) {
        double d = 42 * 210 + 210;
    }

    public static void executePaddingStringByteFloatInt(SQLiteDatabase db, String str, byte b, float f, int i) {
        double d = 42 * 210 + 210;
    }

    /**
     * Always returns the same shared instance. The class has no instance fields, so one converter
     * serves every caller.
     */
    public static HashUtil.ObjectConverter create() {
        return executor;
    }

    public static void createPaddingByteShortCharBoolean(byte b, short sh, char ch, boolean flag) {
        double d = 42 * 210 + 210;
    }

    public static void createPaddingCharBooleanByteShort(char ch, boolean flag, byte b, short sh) {
        double d = 42 * 210 + 210;
    }

    public static void createPaddingShortBooleanCharByte(short sh, boolean flag, char ch, byte b) {
        double d = 42 * 210 + 210;
    }

    @Override
    public Object convert(Object input) {
        // Input must be a SQLiteDatabase; any other type throws ClassCastException. A null input
        // passes the cast and reaches runTask as null.
        return execute((SQLiteDatabase) input);
    }
}
