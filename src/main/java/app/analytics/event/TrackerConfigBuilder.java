/*
 * Builder contract for a tracker config. The default methods are aliases that route to the
 * abstract ones, so an implementation has to supply only bundle, putFlag, putInt, putMeta and
 * putParam.
 */
package app.analytics.event;

/**
 * Takes flag, int and string entries by key; bundle() yields a U.
 */
public interface TrackerConfigBuilder<U extends TrackerConfig> {
    U bundle();

    void putFlag(String key, boolean value);

    void putInt(String key, int value);

    void putMeta(String key, String value);

    void putParam(String key, String value);

    default U build() {
        return bundle();
    }

    default void putBoolean(String key, boolean value) {
        putFlag(key, value);
    }

    default void putString(String key, String value) {
        putParam(key, value);
    }

    default void putScreenName(String key, String value) {
        putMeta(key, value);
    }
}
