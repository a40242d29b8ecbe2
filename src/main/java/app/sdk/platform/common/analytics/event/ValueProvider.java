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
    public final FieldValue<V> source;
    public final V executor;

    public static ValueProvider<Float> source(String key, float defaultValue, float bundle) {
        FieldValue<Float> value = FieldValue.ofFloat(key, bundle);
        return new ValueProvider<>(value, defaultValue);
    }

    /**
     * The flag is built from bundle while executor() returns defaultValue, so the two can differ.
     * For example, resolver("k", 5, 9) holds 5 against a flag made from 9. The integer, string and
     * boolean factories below follow the same split.
     */
    public static ValueProvider<Long> resolver(String key, long defaultValue, long bundle) {
        FieldValue<Long> value = FieldValue.ofLong(key, bundle);
        return new ValueProvider<>(value, defaultValue);
    }

    public static ValueProvider<Integer> ToStringHelper(String key, int defaultValue, int bundle) {
        FieldValue<Integer> value = FieldValue.ofInteger(key, bundle);
        return new ValueProvider<>(value, defaultValue);
    }

    public static ValueProvider<String> version(String key, String defaultValue, String bundle) {
        FieldValue<String> value = FieldValue.ofString(key, bundle);
        return new ValueProvider<>(value, defaultValue);
    }

    public static ValueProvider<Boolean> type(String key, boolean defaultValue, boolean bundle) {
        FieldValue<Boolean> value = FieldValue.ofBoolean(key, bundle);
        return new ValueProvider<>(value, defaultValue);
    }

    /**
     * source must not be null; executor is not checked and may be null.
     */
    public ValueProvider(FieldValue<V> source, V executor) {
        checkNotNull(source);
        this.source = source;
        this.executor = executor;
    }

    public final V executor() {
        return executor;
    }

    /** The value, as the config readers ask for it. */
    public final V get() {
        return executor;
    }

    /** The value, as the analytics settings ask for a time. */
    public final V now() {
        return executor;
    }
}
