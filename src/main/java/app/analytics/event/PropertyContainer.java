package app.analytics.event;

/**
 * Declares accessors only; getExecutor yields a ByteIterator.
 */
public interface PropertyContainer {
    int getPageCount();

    boolean isSource();

    ByteIterator getExecutor();
}
