/*
 * Marker annotation with no members; without @Retention it keeps class-file retention.
 */
package app.core.common.services.support.api;

public @interface Exposed {}
