package app.analytics.event;

/**
 * Byte container that can be walked forward or backward and extended by concatenation.
 */
public interface ByteSequence extends ByteSourceHolder, Cloneable {
    ByteIterator iterator();

    ByteSequence concat(ByteIterator byteSource);

    ByteIterator reversedIterator();
}
