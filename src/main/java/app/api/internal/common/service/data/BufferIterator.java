/*
 * Iterates a DataBuffer by position, asking the buffer for its count on every hasNext, so the
 * count is read live rather than fixed at creation.
 */
package app.api.internal.common.service.data;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a data buffer from position 0 to its last row. */
public class BufferIterator<T> implements Iterator<T> {
    public final DataBuffer<T> buffer;
    /**
     * Starts one before row 0, so the first next() pre-increments to 0.
     */
    public int position = -1;

    public BufferIterator(DataBuffer<T> buffer) {
        this.buffer = buffer;
    }

    @Override
    public boolean hasNext() {
        // With count 3, positions 0, 1 and 2 are returned. An empty buffer compares against -1, so
        // hasNext is never true.
        return position < buffer.getCount() - 1;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException("Cannot advance the iterator beyond " + position);
        }
        return buffer.get(++position);
    }
}
