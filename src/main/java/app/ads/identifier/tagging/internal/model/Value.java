/*
 * Shared value core: of converts plain Java objects, recursing into maps, and asString and
 * asNumber read a value back, returning null when the type has no such form. The integer type code
 * decides which field carries the content: scalar for simple types, and the parallel keys and
 * values arrays for maps.
 */
package app.ads.identifier.tagging.internal.model;

import java.util.Map;

/**
 * A typed value of the tag model: a string, number, boolean, function id or map, or the missing
 * value. The value types of the other packages extend it and share its conversions.
 */
public class Value {
    public static final int MISSING = 0;
    public static final int STRING = 1;
    public static final int NUMBER = 2;
    public static final int BOOLEAN = 3;
    public static final int MAP = 4;
    public static final int FUNCTION_ID = 5;

    public final int type;
    // A String, Number or Boolean; the function id for FUNCTION_ID.
    public final Object scalar;
    // Map form: keys[i] maps to values[i].
    public Value[] keys = new Value[0];
    /**
     * Both arrays start empty, so a non-map value has zero-length arrays rather than null.
     */
    public Value[] values = new Value[0];

    public Value(int type, Object scalar) {
        this.type = type;
        this.scalar = scalar;
    }

    // Converts a String, Number, Boolean or Map (nested maps included) into a value.
    public static Value of(Object object) {
        if (object instanceof String) {
            return new Value(STRING, object);
        }
        if (object instanceof Number) {
            return new Value(NUMBER, object);
        }
        if (object instanceof Boolean) {
            return new Value(BOOLEAN, object);
        }
        if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            Value value = new Value(MAP, null);
            // Entries fill both arrays at one shared index in the map's iteration order; a nested
            // map recurses, and a null key or value throws.
            value.keys = new Value[map.size()];
            value.values = new Value[map.size()];
            int i = 0;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                value.keys[i] = of(entry.getKey());
                value.values[i] = of(entry.getValue());
                i++;
            }
            return value;
        }
        // Reached by null and by any other type, such as a Character or a List.
        throw new IllegalArgumentException("Cannot convert to a value: " + object);
    }

    // The string form of a string, number or boolean; null for the other types.
    public String asString() {
        if (type == NUMBER) {
            double d = ((Number) scalar).doubleValue();
            // 3.0 gives "3"; 2.5, NaN, infinities and magnitudes of 1e15 or more fall through to
            // the scalar's own toString.
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return Long.toString((long) d);
            }
            return scalar.toString();
        }
        if (type == STRING || type == BOOLEAN) {
            return scalar.toString();
        }
        return null;
    }

    // The number that a number or a numeric string stands for; null otherwise.
    public Double asNumber() {
        if (type == NUMBER) {
            return ((Number) scalar).doubleValue();
        }
        if (type == STRING) {
            try {
                // Trimmed first, so " 1.5 " gives 1.5; Double.valueOf also accepts "NaN" and
                // "Infinity".
                return Double.valueOf(((String) scalar).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
