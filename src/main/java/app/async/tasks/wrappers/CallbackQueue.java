package app.async.tasks.wrappers;
import app.async.tasks.support.DatabaseSetupHelper;

import android.database.sqlite.SQLiteDatabase;

/**
 * Initializer that hands the database to DatabaseSetupHelper.setupDatabase. It holds no state, so
 * one shared instance serves every caller.
 */
public final class CallbackQueue implements DatabaseSetupHelper.Initializer {
    public static final CallbackQueue executor = new CallbackQueue();

    /**
     * Always returns the same instance held in executor.
     */
    public static DatabaseSetupHelper.Initializer getInstance() {
        return executor;
    }

    @Override
    public void initialize(SQLiteDatabase db) {
        runSetup(db);
    }

    /**
     * Static form of initialize, usable without an instance.
     */
    public static void runSetup(SQLiteDatabase db){
        DatabaseSetupHelper.setupDatabase(db);
    }
}
