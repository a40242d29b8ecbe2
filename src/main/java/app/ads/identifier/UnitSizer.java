/*
 * With every entry costing 1, a size limit becomes a limit on entry count.
 */
package app.ads.identifier;

/** The default sizer: every entry counts 1. */
public final class UnitSizer<K, V> implements Sizer<K, V> {

    public UnitSizer(BoundedBufferHolder<K, V> holder) {
    }

    @Override
    public final int sizeOf(K key, V value) {
        return 1;
    }
}
