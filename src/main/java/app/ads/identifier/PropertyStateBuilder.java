/*
 * Six factories for record parts: the two backend calls give PrimaryProvider parts, and the four
 * limiter calls give PropertyOptions parts.
 */
package app.ads.identifier;

/** Records what a rule evaluation did; each call adds a part and returns it. */
public interface PropertyStateBuilder {
    PrimaryProvider createDefaultBackend();

    PropertyOptions createLimiter();

    PrimaryProvider createFallbackBackend();

    PropertyOptions createRetryLimiter();

    PropertyOptions createBurstLimiter();

    PropertyOptions createSmoothLimiter();
}
