/*
 * Abstract read-only view of one log event with seven accessors. The three long values always have
 * a value; the four annotated accessors may return null. Implementations include LogEventValue,
 * which gives these values equality.
 */
package telemetry.core.transport.core.format.logevent;

import javax.annotation.Nullable;

/** A log event. */
public abstract class LogEvent {
  /** The eventTimeMs. */
  public abstract long eventTimeMs();

  /** The eventCode. */
  @Nullable
  public abstract Integer eventCode();

  /** The eventUptimeMs. */
  public abstract long eventUptimeMs();

  /** The sourceExtension. */
  @Nullable
  public abstract byte[] sourceExtension();

  /** The sourceExtensionJsonProto3. */
  @Nullable
  public abstract String sourceExtensionJsonProto3();

  /**
   * Primitive return, so unlike the annotated accessors this can't signal absence with null.
   */
  public abstract long timezoneOffsetSeconds();

  /** The networkConnectionInfo. */
  @Nullable
  public abstract NetworkConnectionInfo networkConnectionInfo();
}
