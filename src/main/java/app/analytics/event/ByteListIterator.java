/*
 * Provides a concrete iterator over a ByteList that reads bytes by index, from 0 up to the size
 * captured at construction.
 */
package app.analytics.event;

import java.util.NoSuchElementException;

public final class ByteListIterator extends AbstractByteIterator {
  public final int size;
  public final ByteList bytes;
  public int position = 0;

  /**
   * Size is fixed at construction, so bytes added to the list afterwards are never returned.
   */
  public ByteListIterator(ByteList bytesRef) {
    bytes = bytesRef;
    size = bytes.size();
  }

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final byte nextByte() {
    // Throws once exhausted and leaves position unchanged, so hasNext stays false.
    int positionCopy = position;
    if (positionCopy >= size) {
      throw new NoSuchElementException();
    }
    position = positionCopy + 1;
    return bytes.get(positionCopy);
  }
}
