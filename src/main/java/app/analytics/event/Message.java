package app.analytics.event;

/** What mergeFrom returns: the message itself. */
public interface Message extends MessageResult {
}
