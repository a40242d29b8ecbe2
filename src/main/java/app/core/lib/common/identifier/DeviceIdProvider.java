/*
 * Function-call macro, constructed with only its function id, that returns the Android
 * secure-settings device ID, read again on every evaluation.
 */
package app.core.lib.common.identifier;

import android.content.Context;
import android.provider.Settings;

import app.core.lib.common.container.model.FunctionKey;
import app.core.lib.common.container.model.Value;

import java.util.Map;

public final class DeviceIdProvider extends FunctionCallMacro {
   public static final String FUNCTION_ID;
   public final Context context;

   static {
      FUNCTION_ID = FunctionKey.DEVICE_ID.toString();
   }

   public DeviceIdProvider(Context context) {
      super(FUNCTION_ID);
      this.context = context;
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final Value evaluate(Map<String, Value> parameters) {
      String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
      // Settings.Secure.getString gives null when the setting is absent, and that case becomes an
      // empty value rather than a wrapped null.
      return androidId == null ? ValueUtils.empty() : ValueUtils.wrap(androidId);
   }
}
