/*
 * Empty final class with no members, used only as a type.
 */
package app.ads.identifier;

public final class AccessMarker {}
