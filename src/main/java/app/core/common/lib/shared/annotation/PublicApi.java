/*
 * Marker annotation with no members; without @Retention it keeps class-file retention.
 */
package app.core.common.lib.shared.annotation;

public @interface PublicApi {}
