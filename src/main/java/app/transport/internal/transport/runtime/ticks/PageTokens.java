/*
 * Declares a dependency-injection qualifier that distinguishes bindings of the same type.
 */
package app.transport.internal.transport.runtime.ticks;

@javax.inject.Qualifier
public @interface PageTokens {
}
