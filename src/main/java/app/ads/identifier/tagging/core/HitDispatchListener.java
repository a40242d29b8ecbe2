/*
 * Three outcomes per dispatched hit: success, permanent failure, transient failure.
 */
package app.ads.identifier.tagging.core;

/** Told of the outcome of dispatching a hit. */
public interface HitDispatchListener {
    void onHitDispatched(Hit hit);

    void onPermanentFailure(Hit hit);

    void onTransientFailure(Hit hit);
}
