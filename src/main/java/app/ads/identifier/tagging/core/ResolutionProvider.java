/*
 * Name-keyed provider that reports the device's current display size as a "WxH" string value, read
 * from the default display's metrics on each evaluate call.
 */
package app.ads.identifier.tagging.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Map;

import app.ads.identifier.tagging.internal.model.FunctionType;
import app.ads.identifier.tagging.internal.model.Value;

public final class ResolutionProvider extends AbstractNamedProvider {

  /**
   * FunctionType.RESOLUTION.toString(), which is "RESOLUTION", the name passed to the base class.
   */
  public static final String resolutionKey = FunctionType.RESOLUTION.toString();

  public final Context context;

  public ResolutionProvider(Context context) {
    super(resolutionKey);
    this.context = context;
  }

  @Override
  public final boolean isCacheable() {
    return true;
  }

  // Compute a "WxH"-formatted resolution representation for the current device. Example: "1920x1080".
  @Override
  public final Value evaluate(Map<String, Value> optParams) {
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(metrics);
    // These values follow the current orientation, so rotating swaps them: 1080x1920 in portrait
    // versus 1920x1080 in landscape.
    int width = metrics.widthPixels;
    int height = metrics.heightPixels;
    // The string goes through Value.of, so the result is a STRING value such as "1080x1920".
    return ResultFactory.objectToValue(width + "x" + height);
  }
}
