/*
 * Abstract UTF-8 codec in which subclasses decode, validate and encode over byte arrays and direct
 * buffers. The static default encodes into any ByteBuffer in two steps: it first encodes with
 * FallbackUtf8Processor into a scratch array, then copies the result out.
 */
package app.analytics.event;

import java.nio.ByteBuffer;

/** UTF-8 decoding, validation and encoding, as Utf8Utils uses them. */
public abstract class Utf8Processor {

    /** Decodes size bytes from index; bytes that are not valid UTF-8 throw. */
    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws InvalidEncodingException;

    /** Whether bytes[index, limit) is valid UTF-8. */
    public abstract boolean isValidUtf8(byte[] bytes, int index, int limit);

    /**
     * Encodes into bytes[offset, offset + length) and returns the index after the last byte
     * written. An unpaired surrogate throws UnpairedSurrogateException, too little room
     * ArrayIndexOutOfBoundsException.
     */
    public abstract int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length);

    /** Encodes into a direct buffer from its position, and moves the position on. */
    public abstract void encodeUtf8Direct(CharSequence sequence, ByteBuffer byteBuffer);

    /** Encodes into any buffer through put; too little room throws BufferOverflowException. */
    public static void encodeUtf8Default(CharSequence sequence, ByteBuffer byteBuffer) {
        // A char takes at most 3 bytes: a pair of surrogates takes 4 for 2 chars.
        byte[] bytes = new byte[3 * sequence.length()];
        // The whole scratch array is offered as room and the offset is 0, so the returned index
        // equals the count of bytes written; for "ab" six bytes are allocated and end is 2.
        int end = new FallbackUtf8Processor().encodeUtf8(sequence, bytes, 0, bytes.length);
        // Only the written prefix is put, so the position advances by exactly end; an unpaired
        // surrogate throws on the line above and leaves the buffer untouched.
        byteBuffer.put(bytes, 0, end);
    }
}
