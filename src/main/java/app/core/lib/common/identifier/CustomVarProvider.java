package app.core.lib.common.identifier;

import app.core.lib.common.container.model.ArgumentKey;
import app.core.lib.common.container.model.FunctionKey;
import app.core.lib.common.container.model.Value;
import app.core.lib.common.util.annotation.Keep;

import java.util.Map;

@Keep
public final class CustomVarProvider extends DisconnectScheduler {
   public static final String resolver = FunctionKey.CUSTOM_VAR.toString();
   public static final String version = ArgumentKey.NAME.toString();
   public static final String type = ArgumentKey.DEFAULT_VALUE.toString();
   public final CallableContinuation dataLayer;

   public CustomVarProvider(CallableContinuation callable) {
      // Only NAME is passed to the superclass with the function key; DEFAULT_VALUE is read only as
      // a fallback.
      super(resolver, version);
      this.dataLayer = callable;
   }

   @Override
   public final boolean isEnabled() {
      // Always false for this provider, unlike the device id provider.
      return false;
   }

   @Override
   public final Value source(Map<String, Value> parameters) {
      // Any non-null data-layer result is wrapped and returned, even an empty one.
      Object value = this.dataLayer.executor(ResourceUtils.resolver(parameters.get(version)));
      if (value != null) {
         return ResourceUtils.wrap(value);
      } else {
         // Fall back to the default value argument, if any.
         Value defaultValue = parameters.get(type);
         // With no default given, an empty value is returned instead of null.
         if (defaultValue == null) {
            defaultValue = ResourceUtils.empty();
         }

         return defaultValue;
      }
   }
}
