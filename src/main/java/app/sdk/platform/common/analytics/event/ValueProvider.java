package app.sdk.platform.common.analytics.event;

import static app.sdk.platform.common.base.util.Checks.checkNotNull;

import app.sdk.platform.common.base.annotation.InternalApi;
import app.sdk.platform.common.base.config.FieldValue;
import app.sdk.platform.common.base.util.KeepApi;

/**
 * A {@link FieldValue} paired with a value of the same type.
 */
@KeepApi
@InternalApi
public final class ValueProvider<V> {
    public final FieldValue<V> flag;
    public final V defaultValue;

    public static ValueProvider<Float> ofFloat(String key, float defaultValue, float flagValue) {
        FieldValue<Float> value = FieldValue.ofFloat(key, flagValue);
        return new ValueProvider<>(value, defaultValue);
    }

    /**
     * The flag is built from flagValue while get() returns defaultValue, so the two can differ.
     * For example, ofLong("k", 5, 9) holds 5 against a flag made from 9. The integer, string and
     * boolean factories below follow the same split.
     */
    public static ValueProvider<Long> ofLong(String key, long defaultValue, long flagValue) {
        FieldValue<Long> value = FieldValue.ofLong(key, flagValue);
        return new ValueProvider<>(value, defaultValue);
    }

    public static ValueProvider<Integer> ofInteger(String key, int defaultValue, int flagValue) {
        FieldValue<Integer> value = FieldValue.ofInteger(key, flagValue);
        return new ValueProvider<>(value, defaultValue);
    }

    public static ValueProvider<String> ofString(String key, String defaultValue, String flagValue) {
        FieldValue<String> value = FieldValue.ofString(key, flagValue);
        return new ValueProvider<>(value, defaultValue);
    }

    public static ValueProvider<Boolean> ofBoolean(String key, boolean defaultValue, boolean flagValue) {
        FieldValue<Boolean> value = FieldValue.ofBoolean(key, flagValue);
        return new ValueProvider<>(value, defaultValue);
    }

    /**
     * flag must not be null; defaultValue is not checked and may be null.
     */
    public ValueProvider(FieldValue<V> flag, V defaultValue) {
        checkNotNull(flag);
        this.flag = flag;
        this.defaultValue = defaultValue;
    }

    public final V get() {
        return defaultValue;
    }
}
