package app.async.tasks.db;
import app.core.inject.core.common.tasks.result.HashUtil;

import android.database.sqlite.SQLiteDatabase;

import app.cache.provider.TransportContext;

/**
 * Adapts HashUtil.checkInDatabase to ObjectConverter. Executor and source are fixed at
 * construction, so only the database varies per call.
 */
public final class FailureWrapper implements HashUtil.ObjectConverter {
    public final HashUtil executor;
    public final TransportContext source;

    public FailureWrapper(HashUtil executor, TransportContext source) {
        this.executor = executor;
        this.source = source;
    }

    public static Boolean check(HashUtil executor, TransportContext source, SQLiteDatabase db) {
        return HashUtil.checkInDatabase(executor, source, db);
    }

    public static HashUtil.ObjectConverter create(HashUtil executor, TransportContext source) {
        return new FailureWrapper(executor, source);
    }

    @Override // HashUtil.ObjectConverter
    public Object convert(Object obj) {
        // The argument must be a SQLiteDatabase; anything else fails with ClassCastException.
        return check(this.executor, this.source, (SQLiteDatabase) obj);
    }
}
