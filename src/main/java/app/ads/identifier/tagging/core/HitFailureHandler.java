package app.ads.identifier.tagging.core;

import app.ads.identifier.tagging.common.annotation.InternalApi;

// Handles the outcome of hit dispatches: removes sent or permanently failed hits and gives up on
// hits that keep failing for too long.
@InternalApi
public final class HitFailureHandler implements HitDispatchListener {

  public final HitStore executor;

  public HitFailureHandler(HitStore executor) {
    this.executor = executor;
  }

  @Override
  public final void onHitDispatched(Clock dispatcher) {
    HitStore.deleteHit(executor, dispatcher.getHitId());
  }

  @Override
  public final void onPermanentFailure(Clock dispatcher) {
    // Permanent failures are deleted at once, however recently they were first tried.
    HitStore.deleteHit(executor, dispatcher.getHitId());
    AppLog.warn(
        "Permanent failure dispatching hitId: " + dispatcher.getHitId());
  }

  @Override
  public final void onTransientFailure(Clock dispatcher) {
    // A zero first-dispatch time marks the first failure. The current time is recorded and the hit
    // is kept for retry. Later failures delete it only once more than 14400000 ms have passed, so
    // at exactly four hours it is still kept.
    if (dispatcher.getFirstDispatchTime() == 0) {
      HitStore.setFirstDispatchTime(executor,
          dispatcher.getHitId(), HitStore.getClock(executor)
              .currentTimeMillis());
    } else if (dispatcher.getFirstDispatchTime()
        + 14400000L
        < HitStore.getClock(executor).currentTimeMillis()) {
      // Give up on events that have been failing for more than four hours.
      HitStore.deleteHit(executor, dispatcher.getHitId());
      AppLog.warn(
          "Giving up on failed hitId: " + dispatcher.getHitId());
    }
  }
}
