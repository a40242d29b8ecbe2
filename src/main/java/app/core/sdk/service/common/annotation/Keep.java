/*
 * Marker annotation with no elements and default class-file retention.
 */
package app.core.sdk.service.common.annotation;

public @interface Keep {}
