/*
 * Timer holding one recorded clock reading. refresh stores the clock's time, clear and cancel
 * store zero, and isExpired compares the clock's current time against the stored one. Both
 * constructors pass the clock through Checks.checkNotNull before storing it.
 */
package app.analytics.sdk.core.data.event;

import app.analytics.sdk.common.checks.Checks;
import app.analytics.sdk.common.support.Clock;

public final class Stopwatch {

  /**
   * Zero means no time recorded; any other value is a reading of the clock.
   */
  public long startTime;
  /**
   * Read on every refresh and every isExpired call that has a recorded time.
   */
  public final Clock clock;

  public Stopwatch(Clock clock) {
    checkNotNull(clock);
    this.clock = clock;
  }

  public Stopwatch(
      Clock clock,
      long startTime
  ) {
    checkNotNullValue(clock);
    this.clock = clock;
    // Passing zero here starts the timer as already expired.
    this.startTime = startTime;
  }

  /** Records the current time of the clock. */
  public final void refresh() {
    startTime = nowOf(clock);
  }

  /** Clears the recorded time, so the timer counts as expired. */
  public final void clear() {
    startTime = 0;
  }

  /** clear under the name that DeviceAnalyticsClient calls: no time is pending any more. */
  public final void cancel() {
    clear();
  }

  /** Whether more than the given time passed since the recorded time, or no time is recorded. */
  public final boolean isExpired(long limit) {
    // A recorded time of zero, even one read from the clock, counts as expired.
    if (startTime != 0) {
      final long now = elapsedOf(clock);
      // Strictly greater: recorded 1000, now 1500, limit 500 gives false.
      return now - startTime > limit;
    }

    return true;
  }

  public static Object checkNotNull(Object reference) {
    return Checks.checkNotNull(reference);
  }

  /**
   * nowOf and elapsedOf both just return clock.now(); refresh uses the first and isExpired the
   * second, so both read the same time base.
   */
  public static long nowOf(Clock e) {
    return e.now();
  }

  public static long elapsedOf(Clock e) {
    return e.now();
  }

  public static Object checkNotNullValue(Object reference) {
    return Checks.checkNotNull(reference);
  }
}
