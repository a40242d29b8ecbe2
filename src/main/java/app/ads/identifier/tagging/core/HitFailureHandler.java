package app.ads.identifier.tagging.core;

import app.ads.identifier.tagging.common.annotation.InternalApi;

// Handles the outcome of hit dispatches: removes sent or permanently failed hits and gives up on
// hits that keep failing for too long.
@InternalApi
public final class HitFailureHandler implements HitDispatchListener {

  public final HitStore hitStore;

  public HitFailureHandler(HitStore hitStore) {
    this.hitStore = hitStore;
  }

  @Override
  public final void onHitDispatched(Hit hit) {
    HitStore.deleteHit(hitStore, hit.getHitId());
  }

  @Override
  public final void onPermanentFailure(Hit hit) {
    // Permanent failures are deleted at once, however recently they were first tried.
    HitStore.deleteHit(hitStore, hit.getHitId());
    AppLog.warn(
        "Permanent failure dispatching hitId: " + hit.getHitId());
  }

  @Override
  public final void onTransientFailure(Hit hit) {
    // A zero first-dispatch time marks the first failure. The current time is recorded and the hit
    // is kept for retry. Later failures delete it only once more than 14400000 ms have passed, so
    // at exactly four hours it is still kept.
    if (hit.getFirstDispatchTime() == 0) {
      HitStore.setFirstDispatchTime(hitStore,
          hit.getHitId(), HitStore.getClock(hitStore)
              .currentTimeMillis());
    } else if (hit.getFirstDispatchTime()
        + 14400000L
        < HitStore.getClock(hitStore).currentTimeMillis()) {
      // Give up on events that have been failing for more than four hours.
      HitStore.deleteHit(hitStore, hit.getHitId());
      AppLog.warn(
          "Giving up on failed hitId: " + hit.getHitId());
    }
  }
}
