/*
 * Its only constructor is private, so nothing outside the class can make one.
 */
package app.platform.services.analytics.tracking.event;

/** Marks a constructor that a nested class reaches. */
public final class AccessMarker {
    private AccessMarker() {
    }
}
