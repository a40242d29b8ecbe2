package app.analytics.event;

/**
 * Supplies a ByteIterator from bundle() and a boolean from executor().
 */
public interface ByteSourceHolder {

    ByteIterator bundle();

    boolean executor();
}
