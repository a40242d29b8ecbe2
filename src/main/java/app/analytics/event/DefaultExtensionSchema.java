package app.analytics.event;

/** The extension schema of the lite runtime. */
public final class DefaultExtensionSchema extends ExtensionSchema<Object> {
}
