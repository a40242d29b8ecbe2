/*
 * Rate limiter holding up to maxTokens fractional tokens. Each tryAcquire adds tokens for the time
 * elapsed, then spends one if at least one is available. All state changes happen under lock. The
 * defaults are 60 tokens, refilled at one per 2000 ms.
 */
package app.vendor.android.ads.identifier;

import app.vendor.android.ads.common.util.SystemTimeSource;
import app.vendor.android.ads.common.util.TimeSource;

/**
 * Token-bucket rate limiter.
 * Thread-safe; tokens refill over time.
 */

public final class TokenBucket implements RateLimiter {

  public final int maxTokens;
  public final long refillIntervalMs;
  public final TimeSource timeSource;
  public final Object lock = new Object();
  public double tokens;
  public long lastRefill;

  public TokenBucket() {
    this(60, 2000L);
  }

  public TokenBucket(int capacity, long intervalMs) {
    this.maxTokens = capacity;
    this.tokens = capacity;
    this.refillIntervalMs = intervalMs;
    this.timeSource = SystemTimeSource.getInstance();
  }

  @Override
  public boolean tryAcquire() {
    synchronized (lock) {
      final long now = this.timeSource.now();
      if (tokens < maxTokens) {
        // For example, 5000 ms elapsed with a 2000 ms interval adds 2.5 tokens, capped at
        // maxTokens.
        final double newTokens = (double) (now - lastRefill) / refillIntervalMs;
        if (newTokens > 0) {
          tokens = Math.min(maxTokens, tokens + newTokens);
        }
      }
      // This moves even when the bucket is full, so idle time spent at capacity is not banked.
      this.lastRefill = now;
      if (tokens >= 1) {
        tokens--;
        return true;
      }
    }
    AppLog.log("No more tokens available.");
    return false;
  }
}
