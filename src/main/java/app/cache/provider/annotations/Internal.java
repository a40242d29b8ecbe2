/*
 * A marker annotation with no members; without @Retention, it has the default CLASS retention.
 */
package app.cache.provider.annotations;

public @interface Internal {}
