package app.analytics.event;

/** Extension support of the message runtime. */
public abstract class ExtensionSchema<T> {
}
