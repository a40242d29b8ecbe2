package app.async.tasks.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.async.tasks.db.SetUpDatabaseInitializer;
import app.async.tasks.wrappers.SchemaInitializer;
import app.core.platform.core.tasks.storage.sqlite.PrepareDatabaseInitializer;
import java.util.Arrays;
import java.util.List;

/**
 * Opens the event store's database. The schema is built in steps, one per version: a new database
 * runs them all, an older one the steps after its version.
 */
public final class DatabaseSetupHelper extends SQLiteOpenHelper {
    /** One step of the schema. */
    public interface Initializer {
        void initialize(SQLiteDatabase db);
    }

    static final List<Initializer> STEPS = Arrays.asList(SetUpDatabaseInitializer.getInstance(),
            PrepareDatabaseInitializer.getInstance(), SchemaInitializer.getInstance());
    static final int SCHEMA_VERSION = STEPS.size();

    private final int version;

    public DatabaseSetupHelper(Context context, String name, int version) {
        super(context, name, null, version);
        this.version = version;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onUpgrade(db, 0, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int i = oldVersion; i < newVersion; i++) {
            STEPS.get(i).initialize(db);
        }
    }

    /** Version 1: events, their metadata and the transport contexts. */
    public static void setUpDatabase(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                + " payload BLOB NOT NULL, code INTEGER)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)");
    }

    /** Version 2: a context's extras. */
    public static void prepare(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras TEXT NOT NULL DEFAULT ''");
        db.execSQL("CREATE UNIQUE INDEX contexts_key ON transport_contexts (backend_name, priority, extras)");
    }

    /** Version 3: payloads larger than one row, kept in chunks. */
    public static void setupDatabase(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN inline INTEGER NOT NULL DEFAULT 1");
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER NOT NULL, sequence_num INTEGER NOT NULL,"
                + " bytes BLOB NOT NULL, PRIMARY KEY (event_id, sequence_num))");
    }
}
