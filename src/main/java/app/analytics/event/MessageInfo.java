/*
 * Read-only description of a message type, including its default instance.
 */
package app.analytics.event;

/**
 * Declares accessors only; getDefaultInstance yields a BuiltMessage.
 */
public interface MessageInfo {
    int getPageCount();

    boolean isSource();

    BuiltMessage getDefaultInstance();
}
