/*
 * Wraps a byte array, copying it on the way in and on the way out, and compares payloads by
 * content.
 */
package app.cache.provider;

import java.util.Arrays;

/** An event's encoded payload. */
public final class EncodedPayload {
    private final byte[] bytes;

    public EncodedPayload(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Null bytes");
        }
        // Copying here means later changes to the caller's array never alter this payload.
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        // Callers get their own array, so writing to it leaves the payload unchanged.
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EncodedPayload && Arrays.equals(bytes, ((EncodedPayload) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "EncodedPayload{" + bytes.length + " bytes}";
    }
}
