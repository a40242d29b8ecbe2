/*
 * Declares what BufferIterator and DataBufferUtils rely on: get by position from 0 to getCount()
 * minus one, the metadata Bundle that holds page tokens, and close.
 */
package app.api.internal.common.service.data;

import android.os.Bundle;

import java.util.Iterator;

/** Entities of type T read from rows of a data holder; release it when done. */
public interface DataBuffer<T> extends Iterable<T> {
    Bundle getMetadata();

    void close();

    T get(int position);

    int getCount();

    boolean isClosed();

    @Override
    Iterator<T> iterator();

    Iterator<T> singleRefIterator();

    void releaseHolder();
}
