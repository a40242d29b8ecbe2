/*
 * Holds custom dimension values keyed by integer index, merges records of the same type, and
 * renders them as text. toString rebuilds the map with each key rewritten as "dimension" plus the
 * index before passing it to MergeableRecord.asText, while getDimensions exposes a read-only view
 * of the live map.
 */
package app.platform.services.analytics.tracking.event;

import app.platform.services.analytics.analytics.MergeableRecord;
import app.platform.services.common.internal.ParamsClass;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@ParamsClass
public final class CustomDimensions extends MergeableRecord {

    /**
     * Public and mutable, so callers can write to it directly, and those writes also show through
     * the view from getDimensions.
     */
    public Map<Integer, String> dimensions;

    public CustomDimensions() {
        // Starts empty with an initial capacity of 4.
        this.dimensions = new HashMap(4);
    }

    @Override
    public final void merge(MergeableRecord params) {
        // Throws ClassCastException if given any other MergeableRecord subtype.
        CustomDimensions other = (CustomDimensions) params;

        putAllEntries(other.dimensions, dimensions);
    }

    // Renders the map with each key written as "dimension<index>".
    @Override
    public final String toString() {
        // A HashMap, so the order of the rendered entries is unspecified.
        Map<String, Object> map = new HashMap();
        Iterator iterator = iteratorOf(entrySet(dimensions));
        while (hasNext(iterator)) {
            Map.Entry<Integer, String> entry = (Map.Entry) nextElement(iterator);

            // String.valueOf turns a null key into "null", giving "dimensionnull".
            String id = stringOf(entryKey(entry));

            // 9 is the length of "dimension", so the builder is sized exactly; for example, index
            // 12 gives "12", size 11, key "dimension12".
            int size = 9 + lengthOf(stringOfValue(id));

            StringBuilder builder = new StringBuilder(size);

            appendPrefix(builder, "dimension");
            appendString(builder, id);

            String key = toText(builder);

            put(map, key, entryValue(entry));
        }

        return formatMap(map);
    }

    public final Map<Integer, String> getDimensions() {
        // A view, not a copy: later changes to dimensions are visible through it.
        return unmodifiableMap(dimensions);
    }

    public static String formatMap(Object o) {
        return MergeableRecord.asText(o);
    }

    public static String stringOf(Object o) {
        return String.valueOf(o);
    }

    public static Object entryValue(Map.Entry entry) {
        return entry.getValue();
    }

    public static int lengthOf(String s) {
        return s.length();
    }

    public static StringBuilder appendPrefix(StringBuilder b, String prefix) {
        return b.append(prefix);
    }

    public static StringBuilder appendString(StringBuilder b, String s) {
        return b.append(s);
    }

    public static Map unmodifiableMap(Map map) {
        return Collections.unmodifiableMap(map);
    }

    public static boolean hasNext(Iterator iterator) {
        return iterator.hasNext();
    }

    public static String stringOfValue(Object o) {
        return String.valueOf(o);
    }

    public static String toText(StringBuilder builder) {
        return builder.toString();
    }

    public static Object put(Map map, Object key, Object val) {
        return map.put(key, val);
    }

    public static Set entrySet(Map map) {
        return map.entrySet();
    }

    public static Object nextElement(Iterator iterator) {
        return iterator.next();
    }

    public static Object entryKey(Map.Entry entry) {
        return entry.getKey();
    }

    public static Iterator iteratorOf(Set set) {
        return set.iterator();
    }

    public static void putAllEntries(Map other, Map currentMap) {
        // Copies every entry of currentMap into other, replacing values stored under equal keys.
        other.putAll(currentMap);
    }
}
