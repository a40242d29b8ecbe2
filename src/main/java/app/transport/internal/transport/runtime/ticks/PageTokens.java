package app.transport.internal.transport.runtime.ticks;

/**
 * Qualifier that tells bindings marked with it apart from others of the same type.
 */
@support.internal.BindingQualifier
public @interface PageTokens {
}
