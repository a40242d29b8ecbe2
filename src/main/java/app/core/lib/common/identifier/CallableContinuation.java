package app.core.lib.common.identifier;

import java.util.Map;

/**
 * The in-process data layer: values by key.
 */
public final class CallableContinuation {
   public final Map<String, Object> values;

   public CallableContinuation(Map<String, Object> values) {
      this.values = values;
   }

   public Object executor(String key) {
      return values.get(key);
   }
}
