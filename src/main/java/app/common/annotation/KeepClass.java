/*
 * Declares a marker annotation with no members, kept in class files by default.
 */
package app.common.annotation;

public @interface KeepClass {}
