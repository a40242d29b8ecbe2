/*
 * Wraps a SQLite table of hits keyed by id. Static helpers delete a hit or stamp its first
 * dispatch time, and the TimeSource given at construction is handed out through getClock.
 */
package app.ads.identifier.tagging.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The hit database: one row per hit waiting for dispatch. */
public final class HitStore {
    public static final String TABLE = "hits";
    public static final String HIT_ID = "hit_id";
    public static final String FIRST_DISPATCH_TIME = "hit_first_dispatch_time";

    /** Current time in milliseconds. */
    public interface TimeSource {
        long currentTimeMillis();
    }

    public final SQLiteOpenHelper helper;
    public final TimeSource clock;

    public HitStore(Context context, TimeSource clock) {
        this.clock = clock;
        // Version 1 of hits.db; the database is opened or created lazily on the first
        // getWritableDatabase call, not here.
        this.helper = new SQLiteOpenHelper(context, "hits.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // As INTEGER PRIMARY KEY, hit_id aliases SQLite's rowid; new rows get a first
                // dispatch time of 0.
                db.execSQL("CREATE TABLE " + TABLE + " (" + HIT_ID + " INTEGER PRIMARY KEY, "
                        + FIRST_DISPATCH_TIME + " INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static void deleteHit(HitStore store, long hitId) {
        // The id is bound as a selection argument; an unknown id deletes no rows and raises
        // nothing.
        store.helper.getWritableDatabase().delete(TABLE, HIT_ID + " = ?",
                new String[] {String.valueOf(hitId)});
    }

    public static void setFirstDispatchTime(HitStore store, long hitId, long time) {
        ContentValues values = new ContentValues();
        values.put(FIRST_DISPATCH_TIME, time);
        // Updates only an existing row; for a missing id nothing is inserted.
        store.helper.getWritableDatabase().update(TABLE, values, HIT_ID + " = ?",
                new String[] {String.valueOf(hitId)});
    }

    public static TimeSource getClock(HitStore store) {
        return store.clock;
    }
}
