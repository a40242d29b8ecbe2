/*
 * Encodes into a fixed slice of a byte array: each write checks the remaining room against limit
 * and advances position. The static compute methods return the exact number of bytes the matching
 * write emits. That lets a message size itself, including nested length prefixes, before any byte
 * is written.
 */
package app.analytics.event;

import java.io.IOException;

/**
 * Writes the wire format into a byte array, and computes the sizes that the messages' own
 * getSerializedSize methods add up. A write past the end of the array throws.
 */
public final class CodedOutput {
    private final byte[] buffer;
    private final int limit;
    private int position;

    private CodedOutput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static CodedOutput newInstance(byte[] buffer) {
        return newInstance(buffer, 0, buffer.length);
    }

    public static CodedOutput newInstance(byte[] buffer, int offset, int length) {
        return new CodedOutput(buffer, offset, length);
    }

    private static int computeRawVarint64Size(long value) {
        // One byte per seven bits. The unsigned shift means any negative value takes ten bytes,
        // and 0 takes one. Example: 300 needs two.
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type is left out because it sits in the low three bits of the first byte and
        // never changes the size. The mask treats the tag as an unsigned 32-bit value.
        return computeRawVarint64Size((fieldNumber << 3) & 0xFFFFFFFFL);
    }

    /** A negative value is sign-extended to ten bytes. */
    public static int computeInt32SizeNoTag(int value) {
        // Matches writeInt32, which widens the int to a long before the varint write.
        return value >= 0 ? computeRawVarint64Size(value) : 10;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeStringSizeNoTag(String value) {
        int length = Utf8Utils.encodedLength(value);
        // Example: a 200-byte string needs a two-byte length prefix, 202 bytes before the tag is
        // added.
        return computeRawVarint64Size(length) + length;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, BaseMessage<?> message) {
        int length = message.getSerializedSize();
        // Tag, then length prefix, then body: the layout writeMessage produces.
        return computeTagSize(fieldNumber) + computeRawVarint64Size(length) + length;
    }

    /** The tag only: callers add the one byte of the value themselves. */
    public static int computeBoolSize(int fieldNumber) {
        return computeTagSize(fieldNumber);
    }

    public void writeRawByte(int value) throws IOException {
        if (position == limit) {
            throw new IOException("Out of space: the array is smaller than the message.");
        }
        // The cast keeps only the low eight bits, which writeFixed32NoTag relies on.
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(byte[] value) throws IOException {
        if (limit - position < value.length) {
            throw new IOException("Out of space: the array is smaller than the message.");
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    public void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            // Emits the low seven bits with 0x80 set while more bits remain. Example: 300 becomes
            // 0xAC 0x02.
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // The mask stops sign extension, so a tag with the top bit set takes five bytes, not ten.
        writeRawVarint64(((fieldNumber << 3) | wireType) & 0xFFFFFFFFL);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        // The value byte is written raw; it is the one byte that computeBoolSize leaves for
        // callers to add.
        writeRawByte(value ? 1 : 0);
    }

    public void writeFixed32NoTag(int value) throws IOException {
        writeRawByte(value);
        // Least significant byte first. The arithmetic shifts do not matter, because only the low
        // byte of each is kept.
        writeRawByte(value >> 8);
        writeRawByte(value >> 16);
        writeRawByte(value >> 24);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        int length = Utf8Utils.encodedLength(value);
        writeRawVarint64(length);
        if (limit - position < length) {
            throw new IOException("Out of space: the array is smaller than the message.");
        }
        // The length already written must equal the bytes encodeToArray emits. Its return value
        // becomes the new position.
        position = Utf8Utils.encodeToArray(value, buffer, position, length);
    }

    public void writeMessage(int fieldNumber, BaseMessage<?> message) throws IOException {
        writeTag(fieldNumber, 2);
        // The prefix must equal the bytes writeTo then emits, or readers will misplace every field
        // after it.
        writeRawVarint64(message.getSerializedSize());
        message.writeTo(this);
    }

    /** A lite message, length-delimited like any other. */
    public void writeMessageLite(int fieldNumber, LiteMessage message) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint64(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeBytes(int fieldNumber, LiteMessage message) throws IOException {
        // Delegates unchanged, so the result is a length-prefixed lite message under wire type 2.
        writeMessageLite(fieldNumber, message);
    }
}
