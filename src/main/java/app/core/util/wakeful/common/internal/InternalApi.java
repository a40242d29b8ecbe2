/*
 * Empty marker annotation; with no retention given, it is not visible at runtime.
 */
package app.core.util.wakeful.common.internal;

public @interface InternalApi {}
