package app.ads.identifier;

import app.ads.identifier.container.common.util.Clock;
import app.ads.identifier.container.common.util.Keep;

@Keep
public final class RetryPolicy implements RateLimiter {
  public final Object lock = new Object();
  public final int maxTokens;
  public final long refillPeriod;
  public final long minInterval;
  public final String name;
  public final Clock clock;

  public double tokens;
  public long lastRefill;

  public RetryPolicy(
      int maxTokens, int tokensPerWindow, long windowMs, long minIntervalMs,
      String name, Clock clock) {
    this.maxTokens = tokensPerWindow;
    // Bucket starts holding the first argument's tokens, at most its capacity.
    this.tokens = Math.min(maxTokens, this.maxTokens);
    this.refillPeriod = windowMs;
    this.minInterval = minIntervalMs;
    this.name = name;
    this.clock = clock;
  }

  @Override public final boolean tryAcquire() {
    synchronized (lock) {
      long now = clock.now();
      // Calls within minInterval of the previous checked call fail without moving lastRefill.
      if (now - lastRefill < minInterval) {
        AppLog.warn("Excessive " + name + " detected; call ignored.");
        return false;
      }
      // Refill tokens in proportion to the time elapsed since the last accepted call.
      if (tokens < maxTokens) {
        // Fractional refill: half a refill period elapsed adds 0.5 token.
        double deltaPeriods = (double) (now - lastRefill) / refillPeriod;
        if (deltaPeriods > 0) {
          tokens = Math.min(maxTokens, tokens + deltaPeriods);
        }
      }
      // Set even when no token is left, so elapsed time is never credited twice.
      lastRefill = now;
      if (tokens >= 1) {
        tokens -= 1;
        return true;
      } else {
        AppLog.warn("Excessive " + name + " detected; call ignored.");
        return false;
      }
    }
  }
}
