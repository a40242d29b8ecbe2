/*
 * Marker annotation with no elements; Java's default class retention applies.
 */
package app.core.services.oauth.common.annotation;

public @interface RetainedApi {}
