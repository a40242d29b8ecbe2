/*
 * Empty marker annotation; without @Retention it is not readable at runtime.
 */
package app.ads.identifier.tagging.common.annotation;

public @interface InternalApi {}
