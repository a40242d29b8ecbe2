/*
 * Walks positions exactly as BufferIterator does, from -1 up to getCount() minus one.
 */
package app.api.internal.common.service.data;

/** Iterator over a data buffer for callers that hold one entity at a time. */
public class SingleRefDataBufferIterator<T> extends BufferIterator<T> {
    public SingleRefDataBufferIterator(DataBuffer<T> buffer) {
        super(buffer);
    }
}
