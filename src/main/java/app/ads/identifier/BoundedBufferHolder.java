package app.ads.identifier;

import app.ads.common.annotation.Exported;

@Exported
public final class BoundedBufferHolder<K, V> {

  /**
   * Fixed capacity given to every buffer: 1 * 1024 * 1024 = 1,048,576, in BoundedBuffer's own
   * unit.
   */
  private static final int BUFFER_LOWER_BOUND = 1 * 1024 * 1024;

  // The requested slot count is not used; every buffer gets the fixed bound.
  public static CampaignParams createBuffer(int slots, Scorer scoringAlgorithm) {
    return new BoundedBuffer<>(BUFFER_LOWER_BOUND, scoringAlgorithm);
  }
  @Exported
  public final Scorer<K, V> buffer;

  public BoundedBufferHolder() {
    this.buffer = new MessageInfoFactory(this);
  }
}
