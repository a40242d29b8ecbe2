package app.analytics.event;

/** A component that the hub holds; nothing here calls a member of it. */
public final class TokenBinder {
}
