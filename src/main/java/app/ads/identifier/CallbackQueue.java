package app.ads.identifier;

import java.util.Arrays;

public class CallbackQueue {
    public final String executor;
    public final byte[] source;

    public CallbackQueue(String key, byte[] serialized) {
        this.executor = key;
        this.source = serialized;
    }

    @Override
    public final String toString() {
        String key = this.executor;
        // Only a hash of the bytes is printed; a null array hashes to 0.
        int hashCode = Arrays.hashCode(this.source);
        // Size hint only: 54 plus key length, with a null key counted as four characters.
        StringBuilder builder = new StringBuilder(54 + String.valueOf(key).length());
        builder.append("KeyAndSerialized: key = ");
        builder.append(key);
        builder.append(" serialized hash = ");
        builder.append(hashCode);
        return builder.toString();
    }
}
