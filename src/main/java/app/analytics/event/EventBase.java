/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.analytics.event;

public abstract interface EventBase {
}
