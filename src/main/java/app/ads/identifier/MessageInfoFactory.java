package app.ads.identifier;

/** The default sizer: every entry counts 1. */
public final class MessageInfoFactory<K, V> implements Scorer<K, V> {

    public MessageInfoFactory(BoundedBufferHolder<K, V> holder) {
    }

    @Override
    public final int compare(K key, V value) {
        return 1;
    }
}
