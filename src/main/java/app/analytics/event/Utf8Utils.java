/*
 * Static UTF-8 helpers for validating, decoding, encoding and sizing text. Decoding, validation
 * and array encoding go through one processor, chosen when the class loads. encodeUtf8 instead
 * picks an array, default or direct path from the kind of ByteBuffer it gets. encodedLength
 * computes the byte count without encoding anything. The partial-state methods pack up to three
 * bytes of a truncated sequence into one int.
 */
package app.analytics.event;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8Utils {
    // The fast processor is only used when all memory operations are available and the runtime is not restricted.
    public static final Utf8Processor PROCESSOR = (MemoryAccess.hasArrayOperations() && MemoryAccess.hasBufferOperations()) && !RuntimeEnvironment.isRestricted() ? new FastUtf8Processor() : new FallbackUtf8Processor();

    public static String decodeUtf8(byte[] bytes, int index, int size) throws InvalidEncodingException {
        // Decodes size bytes starting at index; malformed input surfaces as
        // InvalidEncodingException from the processor.
        return PROCESSOR.decodeUtf8(bytes, index, size);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return PROCESSOR.isValidUtf8(bytes, 0, bytes.length);
    }

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return PROCESSOR.isValidUtf8(bytes, index, limit);
    }

    public static void encodeUtf8(CharSequence sequence, ByteBuffer byteBuffer) {
        Utf8Processor processor = PROCESSOR;
        if (byteBuffer.hasArray()) {
            // With a backing array, encoding starts at arrayOffset plus position and may use the
            // remaining bytes. The result is treated as an absolute array index, so subtracting
            // arrayOffset turns it back into the buffer position.
            int arrayOffset = byteBuffer.arrayOffset();
            ((Buffer) byteBuffer).position(encodeToArray(sequence, byteBuffer.array(), arrayOffset + byteBuffer.position(), byteBuffer.remaining()) - arrayOffset);
        } else if (!byteBuffer.isDirect()) {
            // Heap buffers without an accessible array, such as read-only ones, use the generic
            // encoder; direct buffers go to the processor.
            Utf8Processor.encodeUtf8Default(sequence, byteBuffer);
        } else {
            processor.encodeUtf8Direct(sequence, byteBuffer);
        }
    }

    public static int encodedLength(CharSequence sequence) {
        int length = sequence.length();
        int extra = 0;
        int index = 0;
        // Leading ASCII characters cost one byte each, already counted because utf8Length starts
        // at length.
        while (index < length && sequence.charAt(index) < 128) {
            index++;
        }
        int utf8Length = length;
        while (true) {
            if (index >= length) {
                break;
            }
            char c = sequence.charAt(index);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 exactly when c exceeds 127, so a character in 128..2047
                // adds one byte.
                utf8Length += (127 - c) >>> 31;
                index++;
            } else {
                // From the first character at or above 2048, this loop finishes the string. Each
                // such character adds two bytes, and a surrogate pair adds two for both units,
                // giving four. A lone surrogate throws. For "aé€": 'a' is skipped, 'é' adds 1 and
                // '€' adds 2, so 3 + 1 + 2 = 6.
                int fullLength = sequence.length();
                while (index < fullLength) {
                    char tail = sequence.charAt(index);
                    if (tail < 2048) {
                        extra += (127 - tail) >>> 31;
                    } else {
                        extra += 2;
                        if (Character.MIN_SURROGATE <= tail && tail <= Character.MAX_SURROGATE) {
                            if (Character.codePointAt(sequence, index) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                                throw new UnpairedSurrogateException(index, fullLength);
                            }
                            // Skips the low surrogate, already counted with its pair.
                            index++;
                        }
                    }
                    index++;
                }
                // The inner loop ends at the string's end, so the outer loop stops on its next
                // check.
                utf8Length += extra;
            }
        }
        // A total below the character count means the int overflowed.
        if (utf8Length >= length) {
            return utf8Length;
        }
        StringBuilder sb = new StringBuilder(54);
        sb.append("UTF-8 length does not fit in int: ");
        // Reports the wrapped total plus 2^32.
        sb.append(4294967296L + utf8Length);
        throw new IllegalArgumentException(sb.toString());
    }

    public static int encodeToArray(CharSequence sequence, byte[] bytes, int offset, int length) {
        // Returns the processor's result unchanged; encodeUtf8 treats it as the index just past
        // the written bytes.
        return PROCESSOR.encodeUtf8(sequence, bytes, offset, length);
    }

    public static int partialState(byte[] bytes, int index, int limit) {
        return computePartialState(bytes, index, limit);
    }

    // Packs the trailing bytes of an incomplete sequence into one int; -1 marks bytes that cannot start one.
    public static int computePartialState(byte[] bytes, int index, int limit) {
        // index points just past the lead byte, so it must be at least 1, and at most two bytes
        // may follow before limit. A larger gap reaches the AssertionError. For index 5 and limit
        // 7, bytes 4, 5 and 6 are combined.
        byte first = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            return checkOneByte(first);
        }
        if (remaining == 1) {
            return combineTwoBytes(first, bytes[index]);
        }
        if (remaining == 2) {
            return combineThreeBytes(first, bytes[index], bytes[index + 1]);
        }
        throw new AssertionError();
    }

    public static int oneByte(int first) {
        return checkOneByte(first);
    }

    public static int checkOneByte(int first) {
        // Values are signed bytes: a lead byte above -12 gives -1, and otherwise the byte itself
        // is the state.
        if (first > -12) {
            return -1;
        }
        return first;
    }

    public static int combineTwo(int first, int second) {
        return combineTwoBytes(first, second);
    }

    public static int combineTwoBytes(int first, int second) {
        // A following byte must be at most -65 as a signed value; the second byte is shifted left
        // 8 and XORed with the first.
        if (first > -12 || second > -65) {
            return -1;
        }
        return first ^ (second << 8);
    }

    public static int combineThree(int first, int second, int third) {
        return combineThreeBytes(first, second, third);
    }

    public static int combineThreeBytes(int first, int second, int third) {
        if (first > -12 || second > -65 || third > -65) {
            return -1;
        }
        // The third byte is shifted left 16 and XORed onto the first two, combined as in
        // combineTwoBytes.
        return (first ^ (second << 8)) ^ (third << 16);
    }
}
