/*
 * Annotation with no members; without @Retention, reflection cannot see it at runtime.
 */
package app.platform.services.common.internal;

public @interface ParamsClass {}
