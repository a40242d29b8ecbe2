/*
 * Adapts a ByteList to the ByteView interface. The instance methods pass the wrapped list to the
 * static byteAt and sizeOf, which forward to the list's get and size.
 */
package app.analytics.event;

/**
 * Views a ByteList without copying it, so later changes to the list show through.
 */
public final class ByteListView implements ByteView {

    public final ByteList list;

    public ByteListView(ByteList e) {
        this.list = e;
    }

    public static byte byteAt(ByteList e, int i) {
        return e.get(i);
    }

    public static int sizeOf(ByteList e) {
        return e.size();
    }

    @Override
    public final int size() {
        return sizeOf(this.list);
    }

    @Override
    public final byte byteAt(int i) {
        return byteAt(this.list, i);
    }
}
