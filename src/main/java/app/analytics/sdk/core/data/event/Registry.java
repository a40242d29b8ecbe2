package app.analytics.sdk.core.data.event;

/** A registry of extensions, as ExtensionLoader loads it. */
public class Registry {
}
