/*
 * Tests how HitFailureHandler updates a SQLite hit table after each dispatch outcome. Rows are
 * written straight into HitStore's database. The handler is driven with a settable clock, and the
 * whole table is read back after each step to compare ids and stamps.
 */
package app.ads.identifier.tagging.core;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HitFailureHandlerTest {

    /**
     * Flattens each row into its first two columns, ordered by HIT_ID, so one list assertion
     * covers both ids and stamps.
     */
    private static List<Long> rows(HitStore store) {
        List<Long> out = new ArrayList<>();
        try (Cursor c = store.helper.getReadableDatabase().query(HitStore.TABLE, null, null, null,
                null, null, HitStore.HIT_ID)) {
            while (c.moveToNext()) {
                out.add(c.getLong(0));
                out.add(c.getLong(1));
            }
        }
        return out;
    }

    @Test
    public void failuresDeleteOrStampHits() {
        long[] now = {1000L};
        HitStore store = new HitStore(RuntimeEnvironment.getApplication(), () -> now[0]);
        SQLiteDatabase db = store.helper.getWritableDatabase();
        // The rows are inserted with only an id, so their stamp column starts at 0, as the later
        // assertions show.
        for (long id = 1; id <= 4; id++) {
            ContentValues v = new ContentValues();
            v.put(HitStore.HIT_ID, id);
            db.insert(HitStore.TABLE, null, v);
        }
        HitFailureHandler handler = new HitFailureHandler(store);
        handler.onHitDispatched(new Hit(1, 0));
        handler.onPermanentFailure(new Hit(2, 0));
        handler.onTransientFailure(new Hit(3, 0));
        // Hit 1 (dispatched) and hit 2 (permanent failure) are deleted. Hit 3 (transient failure)
        // is stamped with the clock value 1000, and hit 4 is untouched.
        assertEquals(List.of(3L, 1000L, 4L, 0L), rows(store));

        // With the clock exactly 14400000 ms past the hit's stamp of 1000, a transient failure
        // still keeps the row.
        now[0] = 1000L + 14400000L;
        handler.onTransientFailure(new Hit(3, 1000L));
        assertEquals(List.of(3L, 1000L, 4L, 0L), rows(store));
        // One millisecond later, the same transient failure deletes hit 3, so the limit is
        // inclusive at its boundary.
        now[0]++;
        handler.onTransientFailure(new Hit(3, 1000L));
        assertEquals(List.of(4L, 0L), rows(store));
    }
}
