/*
 * Empty class with a private constructor, so only its own code could create an instance.
 */
package app.sdk.internal.analytics.event.core;

/** Marks the ArrayCopier constructor that a nested class reaches. */
public final class ArrayCopierMarker {
    private ArrayCopierMarker() {
    }
}
