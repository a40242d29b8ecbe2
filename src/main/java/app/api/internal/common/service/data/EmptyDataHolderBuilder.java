/*
 * Builds a DataHolder that has the given column names and no rows. Only the column array reaches
 * the base builder, and every way to add a row fails before the base builder sees it.
 */
package app.api.internal.common.service.data;

import android.content.ContentValues;

import com.google.android.gms.common.data.DataHolder;

import java.util.HashMap;

/**
 * Builder for an empty data holder; adding rows is not supported.
 */
public final class EmptyDataHolderBuilder extends DataHolder.Builder {
    /**
     * The column array is handed to the base builder and the two nulls fill its other constructor
     * arguments.
     */
    public EmptyDataHolderBuilder(String[] strArr, String str) {
        // Only the column names reach the base builder.
        super(strArr, null, null);
    }

    /**
     * Both row-adding overrides throw, so a holder built here always has zero rows.
     */
    @Override
    public final DataHolder.Builder withRow(ContentValues contentValues) {
        // Thrown before any values are used, so a caller that tries to add a row finds out at
        // once.
        throw new UnsupportedOperationException("Cannot add data to empty builder");
    }

    @Override
    public final DataHolder.Builder withRowValues(HashMap<String, Object> hashMap) {
        throw new UnsupportedOperationException("Cannot add data to empty builder");
    }
}
