/*
 * Uninstantiable marker class with only a private constructor.
 */
package app.analytics.event;

/** Marks the constructor that a nested class reaches. */
public final class SyntheticAccessor {
    private SyntheticAccessor() {
    }
}
