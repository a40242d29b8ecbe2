/*
 * One check per call: callers proceed on true and hold back on false.
 */
package app.ads.identifier;

/** A rate limiter: true when a call may go ahead now. */
public interface RateLimiter {
    boolean tryAcquire();
}
