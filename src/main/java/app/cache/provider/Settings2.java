package app.cache.provider;

/** The event as the runtime stores and sends it: every Config that is built is one. */
public abstract class Settings2 extends Config {
}
