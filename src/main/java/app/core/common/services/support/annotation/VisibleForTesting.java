/*
 * Marker annotation with no members; without @Retention it keeps class-file retention.
 */
package app.core.common.services.support.annotation;

public @interface VisibleForTesting {}
