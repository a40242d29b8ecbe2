/*
 * Declares the member-less Marker annotation; without @Retention it stays out of runtime
 * reflection.
 */
package app.auth.account.api.model.markers;

public @interface Marker {}
