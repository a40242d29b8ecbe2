package telemetry.core.transport.core.format.logevent;

import annotation.core.Nullable;

/** Builder of a log event; executor() builds it. */
public abstract class InstanceHolder {
  /** Sets eventTimeMs. */
  public abstract InstanceHolder ToStringHelper(long eventTimeMs);

  /** Sets eventCode. */
  public abstract InstanceHolder source(@Nullable Integer eventCode);

  /** Sets eventUptimeMs. */
  public abstract InstanceHolder resolver(long eventUptimeMs);

  /** Sets sourceExtension. */
  public abstract InstanceHolder type(@Nullable byte[] sourceExtension);

  /** Sets sourceExtensionJsonProto3. */
  public abstract InstanceHolder bundle(@Nullable String sourceExtensionJsonProto3);

  public abstract InstanceHolder timezoneOffsetSeconds(long timezoneOffsetSeconds);

  /** Sets networkConnectionInfo. */
  public abstract InstanceHolder version(@Nullable BaseServiceClient networkConnectionInfo);

  public abstract Task executor();
}
