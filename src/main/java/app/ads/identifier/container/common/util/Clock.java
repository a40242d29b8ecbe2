/*
 * Single-method time source, so a lambda or method reference can implement it.
 */
package app.ads.identifier.container.common.util;

/** Current time in milliseconds. */
public interface Clock {
    long now();
}
