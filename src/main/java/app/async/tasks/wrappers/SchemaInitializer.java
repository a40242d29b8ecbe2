/*
 * Adapts DatabaseSetupHelper.setupDatabase to the helper's Initializer interface through one
 * stateless shared instance; initialize passes the database straight to runSetup, which calls
 * setupDatabase.
 */
package app.async.tasks.wrappers;
import app.async.tasks.support.DatabaseSetupHelper;

import android.database.sqlite.SQLiteDatabase;

/**
 * Initializer that hands the database to DatabaseSetupHelper.setupDatabase. It holds no state, so
 * one shared instance serves every caller.
 */
public final class SchemaInitializer implements DatabaseSetupHelper.Initializer {
    /**
     * Created when the class initialises; getInstance returns it.
     */
    public static final SchemaInitializer instance = new SchemaInitializer();

    /**
     * Always returns the same instance held in instance.
     */
    public static DatabaseSetupHelper.Initializer getInstance() {
        return instance;
    }

    /**
     * Adds nothing before or after the setup call.
     */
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
