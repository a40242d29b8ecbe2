/*
 * Marker annotation with no members; without @Retention it is kept in class files only.
 */
package app.core.android.services.common.annotation;

public @interface Keep {}
