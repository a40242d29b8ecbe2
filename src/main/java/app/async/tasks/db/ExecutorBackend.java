package app.async.tasks.db;
import app.core.inject.core.common.tasks.result.HashUtil;

import android.database.sqlite.SQLiteDatabase;

/**
 * Captures the key once; every convert call runs HashUtil.runWithKey with that same key.
 */
public final class ExecutorBackend implements HashUtil.ObjectConverter {
    public final long key;

    public ExecutorBackend(long key) {
        this.key = key;
    }

    public static Integer run(long key, SQLiteDatabase db) {
        return HashUtil.runWithKey(key, db);
    }

    public static HashUtil.ObjectConverter create(long key) {
        return new ExecutorBackend(key);
    }

    @Override // HashUtil.ObjectConverter
    public Object convert(Object obj) {
        // Input must be a SQLiteDatabase or the cast throws.
        return run(this.key, (SQLiteDatabase) obj);
    }
}
