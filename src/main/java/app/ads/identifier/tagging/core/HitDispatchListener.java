package app.ads.identifier.tagging.core;

/** Told of the outcome of dispatching a hit. */
public interface HitDispatchListener {
    void onHitDispatched(Clock hit);

    void onPermanentFailure(Clock hit);

    void onTransientFailure(Clock hit);
}
