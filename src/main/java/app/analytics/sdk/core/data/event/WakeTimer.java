package app.analytics.sdk.core.data.event;

import app.analytics.sdk.common.checks.Checks;
import app.analytics.sdk.common.support.Clock;

public final class WakeTimer {

  /**
   * Zero means no time recorded; any other value is a reading of the clock.
   */
  public long source;
  public final Clock executor;

  public WakeTimer(Clock executor) {
    checkNotNull(executor);
    this.executor = executor;
  }

  public WakeTimer(
      Clock executor,
      long source
  ) {
    checkNotNullValue(executor);
    this.executor = executor;
    this.source = source;
  }

  /** Records the current time of the clock. */
  public final void refresh() {
    source = nowOf(executor);
  }

  /** Clears the recorded time, so the timer counts as expired. */
  public final void clear() {
    source = 0;
  }

  /** clear under the name that DeviceAnalyticsClient calls: no time is pending any more. */
  public final void cancel() {
    clear();
  }

  /** Whether more than the given time passed since the recorded time, or no time is recorded. */
  public final boolean isExpired(long wtf) {
    // A recorded time of zero, even one read from the clock, counts as expired.
    if (source != 0) {
      final long same = elapsedOf(executor);
      // Strictly greater: recorded 1000, now 1500, limit 500 gives false.
      return same - source > wtf;
    }

    return true;
  }

  public static Object checkNotNull(Object wtf) {
    return Checks.checkNotNull(wtf);
  }

  public static long nowOf(Clock e) {
    return e.now();
  }

  public static long elapsedOf(Clock e) {
    return e.now();
  }

  public static Object checkNotNullValue(Object wtf) {
    return Checks.checkNotNull(wtf);
  }
}
