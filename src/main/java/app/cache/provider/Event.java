package app.cache.provider;

/** The event as the runtime stores and sends it: every EventInternal that is built is one. */
public abstract class Event extends EventInternal {
}
