/*
 * Event record with three string fields, network, action and target, that can merge into another
 * record of its type and render itself as text. copyInto overwrites a target's fields only with
 * this record's non-empty values. toString puts the fields into a map and passes it to
 * BaseRecord.stringify.
 */
package app.sdk.core.analytics.tracking.event;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.commands.core.BaseRecord;
import app.sdk.core.analytics.meta.annotations.EventRecord;

@EventRecord
public final class SocialRecord extends BaseRecord {

    public String network;

    public String action;

    public String target;

    /**
     * The three empty checks are identical wrappers, as are the three map puts, so which one a
     * field uses changes nothing.
     */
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
    public final void copyInto(final BaseRecord other) {
        // Throws ClassCastException when other is not a SocialRecord, so only records of
        // this type can be merged.
        final SocialRecord candidate = (SocialRecord) other;
        // Null and zero-length values count as empty, so they never overwrite what the target
        // already holds.
        if (!isEmptyField(network)) {
            // For example, merging network "" and action "share" into a target leaves the target's
            // network as it was and sets its action to "share".
            candidate.network = network;
        }
        if (!isEmptyText(action)) {
            candidate.action = action;
        }
        if (!isEmptyValue(target)) {
            candidate.target = target;
        }
    }

    @Override
    public final String toString() {
        // Output keys are the field names. Null fields are still added as keys.
        final Map<String, String> params = new HashMap<>();
        params.put("network", network);
        params.put("action", action);
        params.put("target", target);
        // HashMap gives no fixed key order, so the order stringify sees the keys in can vary.
        return serialize(params);
    }
}
