package app.api.internal.common.service.data;

import app.api.internal.common.service.util.ContinuationRunner;
import app.api.internal.common.service.util.HashUtil;

import android.database.CharArrayBuffer;
import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;

import app.api.internal.common.service.annotation.Keep;

/**
 * Reads the columns of one row of a {@link DataHolder}.
 */
@Keep
public class OnCompleteListener {
    @Keep
    public final DataHolder executor;
    public int windowOffset;
    @Keep
    public int row;

    @Keep
    public OnCompleteListener(DataHolder dataHolder, int row) {
        // A null holder is rejected here, so the getters never need their own null check.
        this.executor = ContinuationRunner.checkNotNull(dataHolder);
        setRow(row);
    }

    /**
     * Keeps the row and its cached window index in step, so every getter reads from the window
     * that holds this row. Rows run from 0 to getCount() minus one; anything outside is rejected
     * before either field changes.
     */
    public final void setRow(int i) {
        ContinuationRunner.checkArgument(i >= 0 && i < this.executor.getCount());
        this.row = i;
        this.windowOffset = this.executor.getWindowIndex(i);
    }

    @Keep
    public void copyCharArray(String str, CharArrayBuffer charArrayBuffer) {
        this.executor.copyToBuffer(str, this.row, this.windowOffset, charArrayBuffer);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OnCompleteListener)) {
            return false;
        }
        OnCompleteListener other2 = (OnCompleteListener) other;
        // The holder is compared by identity, so equal rows from two separate holders are not
        // equal.
        return HashUtil.equal(other2.row, this.row) && HashUtil.equal(other2.windowOffset, this.windowOffset) && other2.executor == this.executor;
    }

    @Keep
    public double getDouble(String str) {
        return this.executor.getDouble(str, this.row, this.windowOffset);
    }

    @Keep
    public float getFloat(String str) {
        return this.executor.getFloat(str, this.row, this.windowOffset);
    }

    @Keep
    public int getInt(String str) {
        return this.executor.getInteger(str, this.row, this.windowOffset);
    }

    @Keep
    public long getLong(String str) {
        return this.executor.getLong(str, this.row, this.windowOffset);
    }

    @Keep
    public String getString(String str) {
        return this.executor.getString(str, this.row, this.windowOffset);
    }

    @Keep
    public boolean hasNull(String str) {
        return this.executor.EuFMSguEjasFysWyUkPSrSTnJHbaku(str, this.row, this.windowOffset);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return HashUtil.hash(this.row, this.windowOffset, this.executor);
    }

    @Keep
    public boolean getBoolean(String str) {
        return this.executor.gYdIdatDqsDfJUeRQmyPYfXrvdJvZq(str, this.row, this.windowOffset);
    }

    @Keep
    public byte[] getBlob(String str) {
        return this.executor.getByteArray(str, this.row, this.windowOffset);
    }

    @Keep
    public Uri getUri(String str) {
        // A null column value gives a null Uri. Otherwise the text goes to Uri.parse, which does
        // not validate it.
        String value = this.executor.getString(str, this.row, this.windowOffset);
        if (value != null) {
            return Uri.parse(value);
        }
        return null;
    }

    @Keep
    public boolean isNull(String str) {
        return this.executor.EuFMSguEjasFysWyUkPSrSTnJHbaku(str, this.row, this.windowOffset);
    }

    @Keep
    public boolean isOpen() {
        return !this.executor.isClosed();
    }

    @Keep
    public int getRow() {
        return this.row;
    }
}
