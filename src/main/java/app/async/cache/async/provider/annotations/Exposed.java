/*
 * A marker with no members; with no @Retention it is not visible to runtime reflection.
 */
package app.async.cache.async.provider.annotations;

public @interface Exposed {}
