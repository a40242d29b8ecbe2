/*
 * Builds a two-row DataHolder and reads it through Rows, a minimal AbstractDataBuffer whose items
 * are Row references. Covers typed getters, null columns, paging through metadata tokens, freezing
 * rows with DataBufferUtils.toList, and closing the buffer. Also covers an empty holder builder
 * that refuses rows, and a DataHolderNotifier that hands its holder to a callback and closes it on
 * release.
 */
package app.api.internal.common.service.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.os.Bundle;
import com.google.android.gms.common.data.DataHolder;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractDataBufferTest {

    /**
     * freeze copies the row into a "name:n" string, so toList yields values that no longer depend
     * on the holder.
     */
    static final class Row extends DataBufferRef implements Freezable<String> {
        Row(DataHolder holder, int row) {
            super(holder, row);
        }

        @Override
        public String freeze() {
            return getString("name") + ":" + getInt("n");
        }
    }

    /**
     * get does no bounds check itself; the exception for index 2 comes from constructing the Row.
     */
    static final class Rows extends AbstractDataBuffer<Row> {
        Rows(DataHolder holder) {
            super(holder);
        }

        @Override
        public Row get(int i) {
            return new Row(dataHolder, i);
        }
    }

    /**
     * Row one comes from ContentValues with an int 1 and a boolean. Row two comes from a map with
     * a long 2 and no "ok", which leaves that column null. The metadata bundle goes to build.
     */
    private static DataHolder holder(Bundle metadata) {
        ContentValues first = new ContentValues();
        first.put("name", "a");
        first.put("n", 1);
        first.put("ok", true);
        HashMap<String, Object> second = new HashMap<>();
        second.put("name", "b");
        second.put("n", 2L);
        return new DataHolder.Builder(new String[] {"name", "n", "ok"}, null, null)
                .withRow(first).withRowValues(second).build(metadata);
    }

    @Test
    public void readsRowsPagesAndCloses() {
        Bundle metadata = new Bundle();
        // A next-page token in the metadata makes hasNextPage true; with no previous-page token,
        // hasPrevPage is false.
        metadata.putString(DataBufferUtils.NEXT_PAGE_TOKEN, "p2");
        Rows rows = new Rows(holder(metadata));
        assertEquals(2, rows.getCount());
        assertTrue(DataBufferUtils.hasNextPage(rows));
        assertFalse(DataBufferUtils.hasPrevPage(rows));
        Row first = rows.get(0);
        // The int stored as 1 reads back as the long 1.
        assertEquals(1L, first.getLong("n"));
        assertTrue(first.getBoolean("ok"));
        // Row two never set "ok", so it reads as null there.
        assertTrue(rows.get(1).hasNull("ok"));
        assertFalse(first.isNull("ok"));
        assertTrue(rows.get(1).isNull("ok"));
        assertThrows(IllegalArgumentException.class, () -> rows.get(2));
        // toList freezes the rows in order and closes the buffer afterwards, as the next assertion
        // shows.
        assertEquals(Arrays.asList("a:1", "b:2"), DataBufferUtils.toList(rows));
        assertTrue(rows.isClosed());
        assertFalse(DataBufferUtils.hasData(null));
    }

    @Test
    public void emptyBuilderRefusesRows() {
        EmptyDataHolderBuilder empty = new EmptyDataHolderBuilder(new String[] {"name"}, null);
        // The empty builder throws on any added row, and the holder it builds has a count of 0.
        assertThrows(UnsupportedOperationException.class, () -> empty.withRow(new ContentValues()));
        assertEquals(0, new Rows(empty.build(null)).getCount());
    }

    @Test
    public void resultCallbackPassesAndClosesHolder() {
        DataHolder holder = holder(null);
        int[] seen = {0};
        app.core.sdk.service.common.api.internal.DataHolderNotifier<String> callback =
                new app.core.sdk.service.common.api.internal.DataHolderNotifier<String>(holder) {
                    @Override
                    public void handleResult(String result, DataHolder dataHolder) {
                        seen[0] = dataHolder.getCount();
                    }
                };
        // onResult passes the holder, with its two rows, to handleResult. release then closes the
        // holder.
        callback.onResult("r");
        assertEquals(2, seen[0]);
        callback.release();
        assertTrue(holder.isClosed());
    }
}
