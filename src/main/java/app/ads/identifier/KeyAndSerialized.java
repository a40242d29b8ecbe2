/*
 * Pairs a key with its serialized bytes. The constructor keeps the caller's array without copying
 * it, so later changes to that array show through here. toString prints a hash of the bytes
 * instead of their contents.
 */
package app.ads.identifier;

import java.util.Arrays;

public class KeyAndSerialized {
    public final String key;
    public final byte[] serialized;

    public KeyAndSerialized(String key, byte[] serialized) {
        this.key = key;
        this.serialized = serialized;
    }

    @Override
    public final String toString() {
        String key = this.key;
        // Only a hash of the bytes is printed; a null array hashes to 0.
        int hashCode = Arrays.hashCode(this.serialized);
        // Size hint only: 54 plus key length, with a null key counted as four characters.
        StringBuilder builder = new StringBuilder(54 + String.valueOf(key).length());
        builder.append("KeyAndSerialized: key = ");
        builder.append(key);
        builder.append(" serialized hash = ");
        builder.append(hashCode);
        return builder.toString();
    }
}
