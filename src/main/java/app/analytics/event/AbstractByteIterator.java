/*
 * A byte iterator base whose next() boxes the result of nextByte(), so subclasses supply only the
 * primitive read and hasNext.
 */
package app.analytics.event;

import java.util.Iterator;

/** Iterator over bytes that also hands them out unboxed. */
public abstract class AbstractByteIterator implements Iterator<Byte> {
    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }
}
