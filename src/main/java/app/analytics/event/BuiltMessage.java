package app.analytics.event;

/** A lite message, as the holders and builders hand it out. */
public interface BuiltMessage {
}
