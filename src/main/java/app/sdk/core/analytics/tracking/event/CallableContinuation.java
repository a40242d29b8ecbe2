package app.sdk.core.analytics.tracking.event;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.commands.core.BaseRecord;
import app.sdk.core.analytics.meta.annotations.EventRecord;

@EventRecord
public final class CallableContinuation extends BaseRecord {

    public String executor;

    public String source;

    public String ToStringHelper;

    public static boolean isEmptyText(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static Object putEntry(Map map, Object key, Object value) {
        return map.put(key, value);
    }

    public static String serialize(Object o) {
        return BaseRecord.stringify(o);
    }

    public static Object putValue(Map map, Object key, Object value) {
        return map.put(key, value);
    }

    public static boolean isEmptyValue(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    public static Object putItem(Map map, Object key, Object value) {
        return map.put(key, value);
    }

    public static boolean isEmptyField(CharSequence sequence) {
        return TextUtils.isEmpty(sequence);
    }

    // Copies only the non-empty values onto the target record.
    @Override
    public final void copyInto(final BaseRecord target) {
        // Throws ClassCastException when target is not a CallableContinuation, so only records of
        // this type can be merged.
        final CallableContinuation candidate = (CallableContinuation) target;
        // Null and zero-length values count as empty, so they never overwrite what the target
        // already holds.
        if (!isEmptyField(executor)) {
            candidate.executor = executor;
        }
        if (!isEmptyText(source)) {
            candidate.source = source;
        }
        if (!isEmptyValue(ToStringHelper)) {
            candidate.ToStringHelper = ToStringHelper;
        }
    }

    @Override
    public final String toString() {
        // Output keys differ from field names: executor becomes "network", source "action",
        // ToStringHelper "target". Null fields are still added as keys.
        final Map<String, String> params = new HashMap<>();
        params.put("network", executor);
        params.put("action", source);
        params.put("target", ToStringHelper);
        return serialize(params);
    }
}
