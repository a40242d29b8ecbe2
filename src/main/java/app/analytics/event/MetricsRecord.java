/*
 * Holds integer-keyed double metrics in a map, exposes them read-only, prints them as named
 * entries and merges them into another record of the same type.
 */
package app.analytics.event;

import android.annotation.SuppressLint;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.commands.core.BaseRecord;
import app.common.annotation.KeepClass;

@KeepClass
public final class MetricsRecord
        extends BaseRecord {

    public Map<Integer, Double> metrics = new HashMap<>(4);

    /**
     * Silences Android Lint's suggestion to replace the Integer-keyed HashMap with a SparseArray.
     */
    @SuppressLint("UseSparseArrays")
    public MetricsRecord() {
    }

    public final Map<Integer, Double> getMetrics() {
        // Read-only view backed by the live map, so later changes to metrics show through it.
        return Collections.unmodifiableMap(this.metrics);
    }

    @Override
    public final String toString() {
        final Map<String, Object> otpMap = new HashMap<>();
        for (Map.Entry<Integer, Double> entry : this.metrics.entrySet()) {
            // Key 7 becomes "metric7"; the builder's capacity is the key's digit count plus 6, the
            // length of "metric".
            otpMap.put(new StringBuilder(String.valueOf(entry.getKey()).length() + 6).append("metric").append(entry.getKey()).toString(), entry.getValue());
        }
        return toStringOf(otpMap);
    }

    /**
     * Copies this map into rec, overwriting equal keys; rec must be a MetricsRecord or the cast
     * throws ClassCastException.
     */
    @Override
    public final void mergeOnto(BaseRecord rec) {
        ((MetricsRecord) rec).metrics.putAll(this.metrics);
    }
}
