/*
 * Element-free marker annotation; default class retention hides it from runtime reflection.
 */
package app.annotation;

public @interface Handler {}
