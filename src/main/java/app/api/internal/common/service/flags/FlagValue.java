/*
 * Pairs a flag key with its default. Each subclass's resolve calls the Reader method of its own
 * type. All flags share one static reader, so setReader must run before any resolve, or the read
 * throws NullPointerException.
 */
package app.api.internal.common.service.flags;

/**
 * A typed flag: a key and its default value, resolved through the flag reader that the host sets.
 */
public abstract class FlagValue {
    /** The flag store; set by the host with {@link #setReader}. */
    static volatile Reader reader;

    public final String key;
    /**
     * Stored as Object. Each subclass's constructor fixes its real type, which its resolve casts
     * back to.
     */
    public final Object defaultValue;

    public FlagValue(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Replaces the reader for every flag at once, since the field is static. volatile makes the
     * new reader visible to resolve calls on other threads.
     */
    public static void setReader(Reader flagReader) {
        reader = flagReader;
    }

    public abstract Object resolve(String name);

    /** Reads a flag's current value from the store, given its key and default. */
    public interface Reader {
        Boolean getBoolean(String key, Boolean defaultValue);

        Long getLong(String key, Long defaultValue);

        Integer getInteger(String key, Integer defaultValue);

        String getString(String key, String defaultValue);
    }
}
