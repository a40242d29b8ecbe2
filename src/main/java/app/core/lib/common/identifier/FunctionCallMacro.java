/*
 * Base for macros that carry a function id and required argument key names; subclasses decide
 * through isEnabled whether a result may be cached and compute a Value from the argument map in
 * evaluate.
 */
package app.core.lib.common.identifier;

import app.core.lib.common.container.model.Value;

import java.util.Map;

/**
 * Base of a function-call macro: its function id and the argument keys it requires.
 */
public abstract class FunctionCallMacro {
   public final String functionId;
   public final String[] requiredKeys;

   public FunctionCallMacro(String functionId, String... requiredKeys) {
      this.functionId = functionId;
      // The varargs array is stored as given, so a caller that passed its own array still shares
      // it.
      this.requiredKeys = requiredKeys;
   }

   /**
    * Whether the result may be cached.
    */
   public abstract boolean isEnabled();

   /**
    * Evaluates the macro with the given arguments.
    */
   public abstract Value evaluate(Map<String, Value> parameters);
}
