/*
 * Maps a message class to its MessageInfo. isSupported tells which classes this lookup covers.
 */
package app.analytics.event;

/** Finds the message info of a message class. */
public interface MessageInfoLookup {
    MessageInfo getMessageInfo(Class<?> cls);

    /** Whether this lookup serves the class. */
    boolean isSupported(Class<?> cls);
}
