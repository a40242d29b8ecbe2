/*
 * Marker annotation with no members, using the default class-file retention.
 */
package app.core.lib.common.util.annotation;

public @interface Keep {}
