/*
 * Creates a fresh JDK decoder or encoder on each call, since those objects keep state; both
 * encoding methods go through the private encode.
 */
package app.analytics.event;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;

/**
 * UTF-8 through the runtime's own charset codec, which a full VM runs on its optimized paths.
 * It reports bad input as FallbackUtf8Processor does.
 */
public final class FastUtf8Processor extends Utf8Processor {

    @Override
    public String decodeUtf8(byte[] bytes, int index, int size) throws InvalidEncodingException {
        if ((index | size | bytes.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
        }
        try {
            // The decode convenience method reports malformed input as an exception, which becomes
            // InvalidEncodingException.
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, index, size)).toString();
        } catch (CharacterCodingException e) {
            throw new InvalidEncodingException("Invalid UTF-8 in the input.");
        }
    }

    @Override
    public boolean isValidUtf8(byte[] bytes, int index, int limit) {
        try {
            // limit minus index turns the end index into the length that wrap expects.
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, index, limit - index));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    /** Encodes into target; an unpaired surrogate throws, too little room gives false. */
    private static boolean encode(CharSequence sequence, ByteBuffer target) {
        CharBuffer chars = CharBuffer.wrap(sequence);
        CharsetEncoder encoder = StandardCharsets.UTF_8.newEncoder();
        // Passing true marks this as all of the input; an unpaired surrogate comes back as
        // malformed, with chars positioned at it.
        CoderResult result = encoder.encode(chars, target, true);
        if (result.isMalformed() || result.isUnmappable()) {
            throw new UnpairedSurrogateException(chars.position(), sequence.length());
        }
        // flush completes the operation; overflow in either step means target ran out of room.
        return !result.isOverflow() && !encoder.flush(target).isOverflow();
    }

    @Override
    public int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length) {
        // The wrapped buffer starts at offset, so its final position is an absolute index into
        // bytes, matching what FallbackUtf8Processor returns.
        ByteBuffer target = ByteBuffer.wrap(bytes, offset, length);
        if (!encode(sequence, target)) {
            throw new ArrayIndexOutOfBoundsException("Not enough space to encode at index " + target.position());
        }
        return target.position();
    }

    @Override
    public void encodeUtf8Direct(CharSequence sequence, ByteBuffer byteBuffer) {
        // The duplicate shares content but has its own position, so byteBuffer moves only on
        // success; bytes written before an overflow stay.
        ByteBuffer target = byteBuffer.duplicate();
        if (!encode(sequence, target)) {
            throw new BufferOverflowException();
        }
        byteBuffer.position(target.position());
    }
}
