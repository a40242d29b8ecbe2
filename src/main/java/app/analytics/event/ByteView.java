/*
 * A read-only interface over a sized, indexed run of bytes.
 */
package app.analytics.event;

/** Read access to a run of bytes. */
public interface ByteView {
    int size();

    /** The byte at index i. */
    byte byteAt(int i);
}
