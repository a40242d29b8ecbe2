/*
 * Mutable holder of display width and height that ScreenResolution joins into text.
 */
package app.analytics.sdk.core.data.event;

/** Size of the default display in pixels. */
public final class DisplaySize {
  public int width;
  public int height;
}
