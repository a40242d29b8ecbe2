/*
 * Handles UTF-8 by hand: one private decoder both decodes into a char array and, given null, only
 * validates and counts; encoding writes into a caller's array and returns the end index.
 */
package app.analytics.event;

import java.nio.ByteBuffer;

/** UTF-8 by plain loops over the bytes and chars; works on any runtime. */
public final class FallbackUtf8Processor extends Utf8Processor {

    /**
     * Decodes bytes[index, limit) into out (when not null) and returns the number of chars, or -1
     * at the first byte that breaks UTF-8: a bad lead or continuation byte, a truncated sequence,
     * an overlong form, a surrogate or a code point above U+10FFFF.
     */
    private static int decode(byte[] bytes, int index, int limit, char[] out) {
        int count = 0;
        while (index < limit) {
            int lead = bytes[index++] & 0xFF;
            if (lead < 0x80) {
                if (out != null) {
                    out[count] = (char) lead;
                }
                count++;
                continue;
            }
            int need;
            int codePoint;
            int min;
            // 0xC0 and 0xC1 could only start overlong two-byte forms, and leads from 0xF5 up only
            // values past U+10FFFF, so both are rejected.
            if (lead >= 0xC2 && lead <= 0xDF) {
                need = 1;
                codePoint = lead & 0x1F;
                min = 0x80;
            } else if (lead >= 0xE0 && lead <= 0xEF) {
                need = 2;
                codePoint = lead & 0x0F;
                min = 0x800;
            } else if (lead >= 0xF0 && lead <= 0xF4) {
                need = 3;
                codePoint = lead & 0x07;
                min = 0x10000;
            } else {
                return -1;
            }
            // A sequence cut short by limit fails here, so no read goes past limit.
            if (limit - index < need) {
                return -1;
            }
            for (int k = 0; k < need; k++) {
                int next = bytes[index++] & 0xFF;
                if ((next & 0xC0) != 0x80) {
                    return -1;
                }
                // E.g. C3 A9 gives (0x03 << 6) | 0x29 = 0xE9, one char.
                codePoint = codePoint << 6 | (next & 0x3F);
            }
            // The minimum rejects overlong forms such as E0 80 80, which yields 0; F4 90 80 80
            // yields 0x110000, which is over the maximum.
            if (codePoint < min || codePoint > Character.MAX_CODE_POINT
                    || (codePoint >= Character.MIN_SURROGATE && codePoint <= Character.MAX_SURROGATE)) {
                return -1;
            }
            if (out != null) {
                count += Character.toChars(codePoint, out, count);
            } else {
                count += Character.charCount(codePoint);
            }
        }
        return count;
    }

    @Override
    public String decodeUtf8(byte[] bytes, int index, int size) throws InvalidEncodingException {
        // OR-ing keeps the sign bit if any term is negative, so one test catches a negative index
        // or size and a range past the end.
        if ((index | size | bytes.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
        }
        // size chars suffice, since each byte yields at most one char and four bytes yield only
        // two.
        char[] chars = new char[size];
        int count = decode(bytes, index, index + size, chars);
        if (count < 0) {
            throw new InvalidEncodingException("Invalid UTF-8 in the input.");
        }
        return new String(chars, 0, count);
    }

    @Override
    public boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Takes an end index rather than a size and does no bounds check of its own.
        return decode(bytes, index, limit, null) >= 0;
    }

    @Override
    public int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length) {
        int j = offset;
        // j is an absolute index into bytes, so the result is the end position, not a count.
        int limit = offset + length;
        int n = sequence.length();
        for (int i = 0; i < n; i++) {
            char c = sequence.charAt(i);
            if (c < 0x80 && j < limit) {
                bytes[j++] = (byte) c;
            } else if (c < 0x800 && j <= limit - 2) {
                bytes[j++] = (byte) (0xC0 | c >>> 6);
                bytes[j++] = (byte) (0x80 | (c & 0x3F));
            } else if (!Character.isSurrogate(c) && c >= 0x800 && j <= limit - 3) {
                bytes[j++] = (byte) (0xE0 | c >>> 12);
                bytes[j++] = (byte) (0x80 | (c >>> 6 & 0x3F));
                bytes[j++] = (byte) (0x80 | (c & 0x3F));
            } else {
                // A lone low surrogate also fails isSurrogatePair, so either half left unpaired
                // throws.
                if (Character.isSurrogate(c)
                        && (i + 1 == n || !Character.isSurrogatePair(c, sequence.charAt(i + 1)))) {
                    throw new UnpairedSurrogateException(i, n);
                }
                // A non-surrogate here means its encoding did not fit; bytes already written stay
                // in the array.
                if (!Character.isSurrogate(c) || j > limit - 4) {
                    throw new ArrayIndexOutOfBoundsException("Not enough space to encode " + c + " at index " + j);
                }
                // ++i consumes the low surrogate; e.g. D83D DE00 gives U+1F600, written as F0 9F
                // 98 80.
                int codePoint = Character.toCodePoint(c, sequence.charAt(++i));
                bytes[j++] = (byte) (0xF0 | codePoint >>> 18);
                bytes[j++] = (byte) (0x80 | (codePoint >>> 12 & 0x3F));
                bytes[j++] = (byte) (0x80 | (codePoint >>> 6 & 0x3F));
                bytes[j++] = (byte) (0x80 | (codePoint & 0x3F));
            }
        }
        return j;
    }

    @Override
    public void encodeUtf8Direct(CharSequence sequence, ByteBuffer byteBuffer) {
        encodeUtf8Default(sequence, byteBuffer);
    }
}
