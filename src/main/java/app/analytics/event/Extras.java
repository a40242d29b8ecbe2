/*
 * Accumulates unknown fields as raw bytes, appended in arrival order and written back unchanged;
 * equality and hashing compare those bytes.
 */
package app.analytics.event;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** Unknown fields of a message, kept as their tags and values came on the wire, in order. */
public final class Extras {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    void add(int tag, byte[] value) {
        // The tag is written as a base-128 varint, low seven bits first, with 0x80 marking that
        // more bytes follow; masking to 32 unsigned bits caps a negative tag at five bytes. E.g.
        // 300 writes 0xAC, then 0x02.
        long rest = tag & 0xFFFFFFFFL;
        while ((rest & ~0x7FL) != 0) {
            bytes.write(((int) rest & 0x7F) | 0x80);
            rest >>>= 7;
        }
        bytes.write((int) rest);
        bytes.write(value, 0, value.length);
    }

    public boolean isEmpty() {
        return bytes.size() == 0;
    }

    int size() {
        return bytes.size();
    }

    void writeTo(CodedOutput output) throws IOException {
        output.writeRawBytes(bytes.toByteArray());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Extras && Arrays.equals(bytes.toByteArray(), ((Extras) o).bytes.toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes.toByteArray());
    }
}
