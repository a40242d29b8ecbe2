/*
 * An abstract read-only byte sequence: subclasses define indexed reads and the size.
 */
package app.analytics.event;

/** An immutable list of bytes. */
public abstract class ByteList {
    public abstract byte get(int index);

    public abstract int size();
}
