/*
 * Marker annotation without elements; by default it is retained only in class files.
 */
package app.api.internal.common.service.base;

public @interface Hide {}
