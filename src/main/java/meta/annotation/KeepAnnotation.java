/*
 * Declares a member-less marker annotation; without a retention meta-annotation, Java keeps it in
 * class files only.
 */
package meta.annotation;

public @interface KeepAnnotation {}
