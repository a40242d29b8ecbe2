/*
 * Empty class whose private constructor means no instance can be created outside it.
 */
package app.sdk.platform.common.analytics.event;

/** Marks a constructor that a nested class reaches. */
public final class AccessMarker {
    private AccessMarker() {
    }
}
