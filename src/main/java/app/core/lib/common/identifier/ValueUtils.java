/*
 * Static helpers that wrap objects as Value, read them back as text, and hand out one shared empty
 * Value.
 */
package app.core.lib.common.identifier;

import app.core.lib.common.container.model.Value;

/**
 * Conversions between objects, strings and container values.
 */
public final class ValueUtils {
   /**
    * empty() always returns this one shared instance, never a new Value.
    */
   private static final Value EMPTY = new Value("");

   public static Value wrap(Object object) {
      return new Value(object);
   }

   public static Value empty() {
      return EMPTY;
   }

   /**
    * The string form of a value; a missing value or object gives "".
    */
   public static String valueToString(Value value) {
      // Example: wrap(42) gives "42", and wrap(null) gives "".
      return value == null || value.object == null ? "" : String.valueOf(value.object);
   }
}
