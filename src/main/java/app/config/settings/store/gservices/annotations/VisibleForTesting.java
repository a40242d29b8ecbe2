/*
 * Marker annotation with no members; without @Retention it is kept in class files only.
 */
package app.config.settings.store.gservices.annotations;

public @interface VisibleForTesting {}
