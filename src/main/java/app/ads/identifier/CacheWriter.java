/*
 * The public save, clear and loadAll methods never touch the database themselves. They post a task
 * to the worker, and the task calls back into the private methods through the static accessors at
 * the end. With the default single-thread executor, tasks run in the order they were submitted, so
 * a loadAll posted after a save sees the saved entries. Reads also purge expired rows, using the
 * wall clock.
 */
package app.ads.identifier;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A store of key to bytes in a SQLite file. Each entry is kept until its expiry time; the work
 * runs on one worker thread, as FlushTask, RemovePrefixTask and LoadAllTask.
 */
public final class CacheWriter {

    private final SQLiteOpenHelper helper;
    private final Executor worker;

    /** The data layer's store. */
    public CacheWriter(Context context) {
        // Both shorter constructors end in the three-argument one, and the default worker is a new
        // single-thread executor.
        this(context, "datalayer.db");
    }

    public CacheWriter(Context context, String fileName) {
        this(context, fileName, Executors.newSingleThreadExecutor());
    }

    public CacheWriter(Context context, String fileName, Executor worker) {
        this.worker = worker;
        // Schema version 1 with an empty onUpgrade, so raising the version number would keep the
        // old table as it is.
        this.helper = new SQLiteOpenHelper(context.getApplicationContext(), fileName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Because key is the primary key, each key has at most one row, and the replace on
                // insert below overwrites it.
                db.execSQL("CREATE TABLE entries (key TEXT PRIMARY KEY, value BLOB, expires INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Stores the entries, each kept until expiresAt (ms since the epoch). */
    public final void save(List<PendingRead.Entry> entries, long expiresAt) {
        worker.execute(new FlushTask(this, entries, expiresAt));
    }

    /** Drops the entries whose key starts with the given prefix. */
    public final void clear(String prefix) {
        worker.execute(new RemovePrefixTask(this, prefix));
    }

    /** Hands every entry that has not expired to the callback. */
    public final void loadAll(BatchCallback callback) {
        worker.execute(new LoadAllTask(this, callback));
    }

    private List<PendingRead.Entry> readAll() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deletes rows where expires < now, so a row that expires at 1000 is still read at now =
        // 1000 and deleted at 1001.
        db.delete("entries", "expires < ?", new String[] {String.valueOf(System.currentTimeMillis())});
        List<PendingRead.Entry> entries = new ArrayList<>();
        // Rows come back sorted by key, and the cursor is closed by try-with-resources.
        try (Cursor c = db.query("entries", new String[] {"key", "value"}, null, null, null, null, "key")) {
            while (c.moveToNext()) {
                entries.add(new PendingRead.Entry(c.getString(0), c.getBlob(1)));
            }
        }
        return entries;
    }

    private void store(List<PendingRead.Entry> entries, long expiresAt) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The whole batch goes in a single transaction: if any insert throws,
        // setTransactionSuccessful is skipped and none of the batch is kept.
        db.beginTransaction();
        try {
            for (PendingRead.Entry entry : entries) {
                ContentValues values = new ContentValues();
                values.put("key", entry.key);
                values.put("value", entry.serialized);
                values.put("expires", expiresAt);
                // CONFLICT_REPLACE overwrites an existing key's value and expiry with the new
                // ones.
                db.insertWithOnConflict("entries", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void removePrefix(String prefix) {
        // Compares the first prefix.length() characters of each key, so prefix "ab" matches "ab"
        // and "abc" but not "a".
        helper.getWritableDatabase().delete("entries", "substr(key, 1, ?) = ?",
                new String[] {String.valueOf(prefix.length()), prefix});
    }

    /**
     * Static accessors through which the task classes reach the private methods on the worker
     * thread.
     */
    public static List<PendingRead.Entry> readAll(CacheWriter writer) {
        return writer.readAll();
    }

    /**
     * Takes a raw List, so element types are not checked by the compiler here.
     */
    public static void store(CacheWriter writer, List entries, long expiresAt) {
        writer.store(entries, expiresAt);
    }

    public static void removePrefix(CacheWriter writer, String prefix) {
        writer.removePrefix(prefix);
    }
}
