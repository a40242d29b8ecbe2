/*
 * Looks up values by string key in the map it was given, stored by reference without copying.
 */
package app.core.lib.common.identifier;

import java.util.Map;

/**
 * The in-process data layer: values by key.
 */
public final class DataLayer {
   public final Map<String, Object> values;

   public DataLayer(Map<String, Object> values) {
      this.values = values;
   }

   public Object get(String key) {
      return values.get(key);
   }
}
