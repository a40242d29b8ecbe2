/*
 * Pairs a configuration key with a typed value. The constructor is private, so values are built
 * only through the static factories, and each factory fixes V, so a caller gets FieldValue<Long>,
 * FieldValue<String> and so on without casts. Both fields are public and final, so a value is read
 * directly and never changes after creation.
 */
package app.sdk.platform.common.base.config;

/** A typed configuration flag: its key and its value. */
public final class FieldValue<V> {
    /**
     * Stored as given; nothing rejects a null or empty key.
     */
    public final String key;
    public final V value;

    private FieldValue(String key, V value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Takes a boxed Float, so unlike the primitive factories below its value may be null.
     */
    public static FieldValue<Float> ofFloat(String key, Float value) {
        return new FieldValue<>(key, value);
    }

    /**
     * The primitive long is autoboxed, so the stored value is never null; the int and boolean
     * factories behave the same way.
     */
    public static FieldValue<Long> ofLong(String key, long value) {
        return new FieldValue<>(key, value);
    }

    public static FieldValue<Integer> ofInteger(String key, int value) {
        return new FieldValue<>(key, value);
    }

    /**
     * The string is stored as given and may be null.
     */
    public static FieldValue<String> ofString(String key, String value) {
        return new FieldValue<>(key, value);
    }

    public static FieldValue<Boolean> ofBoolean(String key, boolean value) {
        return new FieldValue<>(key, value);
    }
}
