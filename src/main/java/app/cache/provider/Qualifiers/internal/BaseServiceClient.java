/*
 * Declares an empty final class whose only member is the implicit public no-argument constructor.
 */
package app.cache.provider.Qualifiers.internal;

public final class BaseServiceClient {}
