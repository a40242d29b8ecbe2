/*
 * Marker without members; it has default CLASS retention, so it is invisible to reflection.
 */
package app.api.internal.common.service.manager.internal;

public @interface FirstParty {}
