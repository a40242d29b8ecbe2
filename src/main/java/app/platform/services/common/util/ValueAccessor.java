/*
 * Annotation with no members and no @Retention, so reflection cannot see it at runtime.
 */
package app.platform.services.common.util;

public @interface ValueAccessor {}
