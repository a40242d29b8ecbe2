package app.analytics.sdk.core.data.event;

import app.analytics.sdk.common.support.Keep;
import app.commands.core.Host;

@Keep
public final class EventKey extends ResettableComponent {

  @Keep
  public EventKey(ComponentHub wtf) {
    super(wtf);
  }

  /**
   * Returns the settings' port and resolver joined by "x"; port 8080 and resolver 3 give "8080x3".
   */
  public final String describe() {
    reset();
    final Settings settings = getSettings();
    final int port = settings.port;
    final int resolver = settings.resolver;
    final StringBuilder builder = new StringBuilder(23);
    builder
            .append(port)
            .append("x")
            .append(resolver);
    return builder.toString();
  }

  @Override
  public final void onReset() {
    // do nothing
  }

  public final Settings getSettings() {
    // Calls reset() before every read of the host's settings.
    reset();
    final Host host = getHost();
    return host.getSettings();
  }
}
