/*
 * Abstract fluent builder for LogEvent. Every setter returns a LogEventBuilder so calls chain, and
 * build() turns the collected values into a LogEvent. The long setters take primitives and so
 * can't clear a value; the nullable setters accept null.
 */
package telemetry.core.transport.core.format.logevent;

import javax.annotation.Nullable;

/** Builder of a log event; build() builds it. */
public abstract class LogEventBuilder {
  /** Sets eventTimeMs. */
  public abstract LogEventBuilder eventTimeMs(long eventTimeMs);

  /** Sets eventCode. */
  public abstract LogEventBuilder eventCode(@Nullable Integer eventCode);

  /** Sets eventUptimeMs. */
  public abstract LogEventBuilder eventUptimeMs(long eventUptimeMs);

  /** Sets sourceExtension. */
  public abstract LogEventBuilder sourceExtension(@Nullable byte[] sourceExtension);

  /** Sets sourceExtensionJsonProto3. */
  public abstract LogEventBuilder sourceExtensionJsonProto3(@Nullable String sourceExtensionJsonProto3);

  /**
   * A primitive argument means that once this is set, it can't be returned to the unset state.
   */
  public abstract LogEventBuilder timezoneOffsetSeconds(long timezoneOffsetSeconds);

  /** Sets networkConnectionInfo. */
  public abstract LogEventBuilder networkConnectionInfo(@Nullable NetworkConnectionInfo networkConnectionInfo);

  /**
   * In LogEventValue.Builder this throws IllegalStateException naming every long property that was
   * never set.
   */
  public abstract LogEvent build();
}
