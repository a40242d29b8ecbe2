/*
 * Describes the host's display as text: describe reads the DisplaySize from the Host through the
 * inherited hub and joins width and height with "x". Because onReset here does nothing, the reset
 * calls before each read have no effect.
 */
package app.analytics.sdk.core.data.event;

import app.analytics.sdk.common.support.Keep;
import app.commands.core.Host;

@Keep
public final class ScreenResolution extends ResettableComponent {

  @Keep
  public ScreenResolution(ComponentHub hub) {
    super(hub);
  }

  /**
   * Returns the display's width and height joined by "x"; width 1080 and height 1920 give "1080x1920".
   */
  public final String describe() {
    reset();
    final DisplaySize size = getDisplaySize();
    final int width = size.width;
    final int height = size.height;
    // 23 chars cover two ints of up to 11 chars each plus the separator, so the builder never has
    // to grow.
    final StringBuilder builder = new StringBuilder(23);
    builder
            .append(width)
            .append("x")
            .append(height);
    return builder.toString();
  }

  @Override
  public final void onReset() {
    // do nothing
  }

  public final DisplaySize getDisplaySize() {
    // Calls reset() before every read of the host's display size.
    reset();
    final Host host = getHost();
    return host.getDisplaySize();
  }
}
