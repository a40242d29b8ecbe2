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
  public static Cache createBuffer(int slots, Sizer sizer) {
    return new BoundedBuffer<>(BUFFER_LOWER_BOUND, sizer);
  }
  @Exported
  public final Sizer<K, V> sizer;

  public BoundedBufferHolder() {
    this.sizer = new UnitSizer(this);
  }
}
