/*
 * Predicate that decides whether a given integer index is accepted.
 */
package app.sdk.internal.analytics.event.core;

public interface IndexFilter {
    boolean accept(int index);
}
