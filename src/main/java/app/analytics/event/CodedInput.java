/*
 * Decodes a slice of a byte array, tracking an absolute position and a current limit. end() is the
 * smaller of the slice end and the limit, and every read stops there. A nested message pushes a
 * limit from its length prefix, parses until readTag returns 0 at that limit, then pops back to
 * the outer limit. Positions handed to callers are relative to the slice start, which is what
 * rewindToPosition and getData expect.
 */
package app.analytics.event;

import java.io.IOException;
import java.util.Arrays;
import java.util.function.Supplier;

/**
 * Reads the wire format from a byte array: tags, varints, fixed32 values, strings and nested
 * messages. A nested message is read under a limit that ends it; tag 0 marks the end of input.
 */
public final class CodedInput {
    private final byte[] buffer;
    private final int bufferStart;
    private final int bufferEnd;
    private int position;
    /**
     * An absolute index. MAX_VALUE means no limit is pushed, so end() is just the slice end.
     */
    private int currentLimit = Integer.MAX_VALUE;
    /**
     * Holds the tag readTag returned most recently, or 0 at an end. readMessage and the group case
     * of skipField check it after parsing.
     */
    private int lastTag;

    private CodedInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.bufferStart = offset;
        this.bufferEnd = offset + length;
        this.position = offset;
    }

    public static CodedInput newInstance(byte[] buffer) {
        return newInstance(buffer, 0, buffer.length);
    }

    public static CodedInput newInstance(byte[] buffer, int offset, int length) {
        return new CodedInput(buffer, offset, length);
    }

    private int end() {
        return Math.min(bufferEnd, currentLimit);
    }

    private static IOException truncated() {
        return new IOException("The input ended in the middle of a field, or a length was wrong.");
    }

    public int readTag() throws IOException {
        // True both at the end of the data and at a pushed limit, which is how a nested message
        // stops.
        if (position == end()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        // The low three bits are the wire type, so shifting by 3 leaves the field number.
        if (lastTag >>> 3 == 0) {
            throw new IOException("The input held an invalid tag (field number 0).");
        }
        return lastTag;
    }

    public int getPosition() {
        return position - bufferStart;
    }

    public int getCurrentPosition() {
        return getPosition();
    }

    /** Goes back to a position that getPosition() gave earlier. */
    public void rewindToPosition(int position) {
        this.position = bufferStart + position;
    }

    /** Sets a limit byteLimit bytes ahead and returns the old one, for popLimit. */
    public int pushLimit(int byteLimit) throws IOException {
        if (byteLimit < 0) {
            throw new IOException("The input held a negative length.");
        }
        // Example: at position 10 with byteLimit 5 the new limit is 15. It may not pass the
        // enclosing end, so nested limits only shrink.
        int newLimit = position + byteLimit;
        if (newLimit > end()) {
            throw truncated();
        }
        // Callers must hand the returned value to popLimit, innermost limit first.
        int oldLimit = currentLimit;
        currentLimit = newLimit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        currentLimit = oldLimit;
    }

    /** Bytes left before the current limit, or before the end of the input when none is set. */
    public int getBytesUntilLimit() {
        return end() - position;
    }

    private byte readRawByte() throws IOException {
        if (position == end()) {
            throw truncated();
        }
        return buffer[position++];
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            // Each byte carries seven bits, lowest group first, and a clear top bit ends the
            // value. Example: 0xAC 0x02 gives 44 + (2 << 7) = 300.
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Reached after ten bytes that all had the continuation bit set.
        throw new IOException("The input held a malformed varint.");
    }

    /** A negative int32 takes ten bytes on the wire; the high bits are dropped. */
    public int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public boolean readBool() throws IOException {
        return readRawVarint64() != 0;
    }

    public int readFixed32() throws IOException {
        // Java evaluates operands left to right, so the first byte read lands in the low eight
        // bits: little-endian, with 01 00 00 00 giving 1.
        return (readRawByte() & 0xFF) | (readRawByte() & 0xFF) << 8 | (readRawByte() & 0xFF) << 16
                | (readRawByte() & 0xFF) << 24;
    }

    public byte[] readRawBytes(int size) throws IOException {
        if (size < 0) {
            throw new IOException("The input held a negative length.");
        }
        // Compares against the remaining bytes rather than computing position + size, so a huge
        // size cannot overflow the check.
        if (size > end() - position) {
            throw truncated();
        }
        position += size;
        // Returns a copy, so later changes to the buffer do not affect the result.
        return Arrays.copyOfRange(buffer, position - size, position);
    }

    public String readString() throws IOException {
        int size = readRawVarint32();
        if (size < 0 || size > end() - position) {
            throw truncated();
        }
        String value = Utf8Utils.decodeUtf8(buffer, position, size);
        position += size;
        return value;
    }

    /** Reads a length-delimited message into the given one. */
    public void readMessage(BaseMessage<?> message) throws IOException {
        // The length prefix becomes a limit, so the message's parse loop ends when readTag reaches
        // it.
        int oldLimit = pushLimit(readRawVarint32());
        message.mergeFrom(this);
        // A message ends at its limit; an end-group tag inside it means the input is corrupt.
        if (lastTag != 0) {
            throw new IOException("A message ended on an unmatched end-group tag.");
        }
        popLimit(oldLimit);
    }

    /** Reads a length-delimited lite message into a new instance from the factory. */
    public <T extends LiteMessage> T readMessage(Supplier<T> factory) throws IOException {
        return readMessageLite(factory.get());
    }

    public <T extends LiteMessage> T readMessageLite(T message) throws IOException {
        int oldLimit = pushLimit(readRawVarint32());
        // Unlike the BaseMessage overload, no end-group check runs after the merge.
        message.mergeFrom(this);
        popLimit(oldLimit);
        return message;
    }

    /** Copies length bytes from the given position of the input. */
    public byte[] getData(int offset, int length) {
        // offset is in getPosition terms. BaseMessage uses this to copy the bytes of a field it
        // has just skipped.
        return Arrays.copyOfRange(buffer, bufferStart + offset, bufferStart + offset + length);
    }

    /**
     * Skips the value of the field whose tag was just read. Returns false for an end-group tag,
     * which ends the enclosing group.
     */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            // Wire types: 0 varint, 1 eight fixed bytes, 2 length-prefixed, 3 group start, 4 group
            // end, 5 four fixed bytes. 6 and 7 throw.
            case 0:
                readRawVarint64();
                return true;
            case 1:
                readRawBytes(8);
                return true;
            case 2:
                readRawBytes(readRawVarint32());
                return true;
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                // The group must close with the same field number and wire type 4: a group opened
                // by tag 11 (field 1) needs tag 12. Running out of input leaves lastTag at 0,
                // which also fails here.
                if (lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw new IOException("A group ended on the wrong end-group tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                readRawBytes(4);
                return true;
            default:
                throw new IOException("The input held an invalid wire type.");
        }
    }
}
