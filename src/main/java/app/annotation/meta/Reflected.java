/*
 * Element-free marker annotation, invisible at runtime under default class retention.
 */
package app.annotation.meta;

public @interface Reflected {}
