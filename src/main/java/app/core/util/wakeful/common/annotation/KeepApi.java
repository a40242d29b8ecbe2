/*
 * Marker annotation with no elements; Java's default class retention applies.
 */
package app.core.util.wakeful.common.annotation;

public @interface KeepApi {}
