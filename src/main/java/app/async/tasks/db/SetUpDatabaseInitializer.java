/*
 * Adapts DatabaseSetupHelper.setUpDatabase to the Initializer interface, so the setup can be
 * passed wherever an Initializer is expected.
 */
package app.async.tasks.db;
import app.async.tasks.support.DatabaseSetupHelper;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stateless, so the single shared INSTANCE serves every caller; initialize only runs
 * DatabaseSetupHelper.setUpDatabase.
 */
public final class SetUpDatabaseInitializer implements DatabaseSetupHelper.Initializer {
    public static final SetUpDatabaseInitializer INSTANCE = new SetUpDatabaseInitializer();

    /**
     * Always returns the same INSTANCE; the implicit public constructor still allows other
     * instances.
     */
    public static DatabaseSetupHelper.Initializer getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the caller's thread.
     */
    public static void setUp(SQLiteDatabase db) {
        DatabaseSetupHelper.setUpDatabase(db);
    }

    @Override // DatabaseSetupHelper.Initializer
    public void initialize(SQLiteDatabase db) {
        setUp(db);
    }
}
