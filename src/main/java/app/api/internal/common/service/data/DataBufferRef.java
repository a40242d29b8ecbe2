/*
 * Wraps a DataHolder and one row index, and reads typed column values for that row. Every getter
 * passes the cached row and window index, and setRow is the only place that moves them. The holder
 * is shared and not owned: closing it affects every ref built on it, as isOpen shows.
 */
package app.api.internal.common.service.data;

import app.api.internal.common.service.util.Preconditions;
import app.api.internal.common.service.util.HashUtil;

import android.database.CharArrayBuffer;
import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;

import app.api.internal.common.service.annotation.Keep;

/**
 * Reads the columns of one row of a {@link DataHolder}.
 */
@Keep
public class DataBufferRef {
    @Keep
    public final DataHolder dataHolder;
    /**
     * Cached result of getWindowIndex for row. Only setRow writes it, and every getter passes it
     * to the holder.
     */
    public int windowOffset;
    @Keep
    public int row;

    @Keep
    public DataBufferRef(DataHolder dataHolder, int row) {
        // A null holder is rejected here, so the getters never need their own null check.
        this.dataHolder = Preconditions.checkNotNull(dataHolder);
        // Goes through setRow so the constructor gets the same range check and window lookup.
        setRow(row);
    }

    /**
     * Keeps the row and its cached window index in step, so every getter reads from the window
     * that holds this row. Rows run from 0 to getCount() minus one; anything outside is rejected
     * before either field changes.
     */
    public final void setRow(int i) {
        // With a holder of 5 rows, 0 through 4 pass and 5 or -1 fails. An empty holder rejects
        // every row.
        Preconditions.checkArgument(i >= 0 && i < this.dataHolder.getCount());
        this.row = i;
        // Looked up after row is stored, and only once the check has passed, so a rejected index
        // leaves both fields unchanged.
        this.windowOffset = this.dataHolder.getWindowIndex(i);
    }

    @Keep
    public void copyCharArray(String column, CharArrayBuffer charArrayBuffer) {
        // Fills the caller's buffer in place rather than returning a new String.
        this.dataHolder.copyToBuffer(column, this.row, this.windowOffset, charArrayBuffer);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DataBufferRef)) {
            return false;
        }
        // Field by field, the row and window index are checked first, and then the holder by
        // reference.
        DataBufferRef other2 = (DataBufferRef) other;
        // The holder is compared by identity, so equal rows from two separate holders are not
        // equal.
        return HashUtil.equal(other2.row, this.row) && HashUtil.equal(other2.windowOffset, this.windowOffset) && other2.dataHolder == this.dataHolder;
    }

    @Keep
    public double getDouble(String column) {
        return this.dataHolder.getDouble(column, this.row, this.windowOffset);
    }

    @Keep
    public float getFloat(String column) {
        return this.dataHolder.getFloat(column, this.row, this.windowOffset);
    }

    @Keep
    public int getInt(String column) {
        return this.dataHolder.getInteger(column, this.row, this.windowOffset);
    }

    @Keep
    public long getLong(String column) {
        return this.dataHolder.getLong(column, this.row, this.windowOffset);
    }

    @Keep
    public String getString(String column) {
        return this.dataHolder.getString(column, this.row, this.windowOffset);
    }

    /**
     * Makes the same holder call as isNull, so the two always agree.
     */
    @Keep
    public boolean hasNull(String column) {
        return this.dataHolder.hasNull(column, this.row, this.windowOffset);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return HashUtil.hash(this.row, this.windowOffset, this.dataHolder);
    }

    @Keep
    public boolean getBoolean(String column) {
        return this.dataHolder.getBoolean(column, this.row, this.windowOffset);
    }

    @Keep
    public byte[] getBlob(String column) {
        // The byte array is whatever the holder returns for this cell.
        return this.dataHolder.getByteArray(column, this.row, this.windowOffset);
    }

    @Keep
    public Uri getUri(String column) {
        // A null column value gives a null Uri. Otherwise the text goes to Uri.parse, which does
        // not validate it.
        String value = this.dataHolder.getString(column, this.row, this.windowOffset);
        if (value != null) {
            return Uri.parse(value);
        }
        return null;
    }

    @Keep
    public boolean isNull(String column) {
        return this.dataHolder.hasNull(column, this.row, this.windowOffset);
    }

    @Keep
    public boolean isOpen() {
        // Reflects the shared holder, so closing it through any ref or buffer makes every ref on
        // it report closed.
        return !this.dataHolder.isClosed();
    }

    @Keep
    public int getRow() {
        return this.row;
    }
}
