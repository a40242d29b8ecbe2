package app.analytics.sdk.core.data.event;

/** Size of the default display in pixels: port is its width, resolver its height. */
public final class Settings {
  public int port;
  public int resolver;
}
