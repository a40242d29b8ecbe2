package app.async.tasks.db;
import app.core.inject.core.common.tasks.result.HashUtil;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds one database. Every get call loads again through HashUtil.loadFromDatabase, and nothing is
 * cached here.
 */
public final class ContinuationTask implements HashUtil.Getter {
    public final SQLiteDatabase database;

    public ContinuationTask(SQLiteDatabase database) {
        this.database = database;
    }

    public static HashUtil.Getter create(SQLiteDatabase database) {
        return new ContinuationTask(database);
    }

    public static Object load(SQLiteDatabase database) {
        return HashUtil.loadFromDatabase(database);
    }

    @Override // HashUtil.Getter
    public Object get() {
        return load(this.database);
    }
}
