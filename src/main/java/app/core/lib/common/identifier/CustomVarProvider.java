/*
 * Function-call macro that looks up a variable by name in the data layer, falling back to the
 * default-value argument or an empty value when the lookup yields null.
 */
package app.core.lib.common.identifier;

import app.core.lib.common.container.model.ArgumentKey;
import app.core.lib.common.container.model.FunctionKey;
import app.core.lib.common.container.model.Value;
import app.core.lib.common.util.annotation.Keep;

import java.util.Map;

@Keep
public final class CustomVarProvider extends FunctionCallMacro {
   public static final String FUNCTION_ID = FunctionKey.CUSTOM_VAR.toString();
   public static final String NAME = ArgumentKey.NAME.toString();
   public static final String DEFAULT_VALUE = ArgumentKey.DEFAULT_VALUE.toString();
   public final DataLayer dataLayer;

   public CustomVarProvider(DataLayer dataLayer) {
      super(FUNCTION_ID, NAME);
      this.dataLayer = dataLayer;
   }

   @Override
   public final boolean isEnabled() {
      // Always reports disabled, whereas the device-id macro reports enabled.
      return false;
   }

   @Override
   public final Value evaluate(Map<String, Value> parameters) {
      // The name argument is turned into a string key; an absent name parameter is passed to
      // valueToString as null.
      Object value = this.dataLayer.get(ValueUtils.valueToString(parameters.get(NAME)));
      if (value != null) {
         return ValueUtils.wrap(value);
      } else {
         // Fall back to the default value argument, if any.
         Value defaultValue = parameters.get(DEFAULT_VALUE);
         if (defaultValue == null) {
            // With neither a stored value nor a default, an empty value is returned instead of
            // null.
            defaultValue = ValueUtils.empty();
         }

         return defaultValue;
      }
   }
}
