/*
 * Exposes the rows of a DataHolder as typed items: subclasses supply get(int), while count,
 * metadata, closing and both iterator kinds rely on the holder set in the constructor. A null
 * holder reads as zero rows and closed.
 */
package app.api.internal.common.service.data;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import java.util.Iterator;

import app.api.internal.common.service.annotation.KeepApi;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
    public final DataHolder dataHolder;

    @KeepApi
    public AbstractDataBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public Bundle getMetadata() {
        return this.dataHolder.getMetadata();
    }

    @Override
    @Deprecated
    public final void close() {
        releaseHolder();
    }

    @Override
    public abstract T get(int i);

    @Override
    public int getCount() {
        // A null holder yields zero, so iteration over such a buffer produces nothing.
        return this.dataHolder != null ? this.dataHolder.getCount() : 0;
    }

    @Override
    @Deprecated
    public boolean isClosed() {
        // A missing holder counts as already closed.
        return this.dataHolder == null || this.dataHolder.isClosed();
    }

    @Override
    public Iterator<T> iterator() {
        return new BufferIterator<>(this);
    }

    @Override
    public Iterator<T> singleRefIterator() {
        return new SingleRefDataBufferIterator<>(this);
    }

    @Override
    public void releaseHolder() {
        // Skips closing when no holder was given.
        if (this.dataHolder != null) {
            this.dataHolder.close();
        }
    }
}
