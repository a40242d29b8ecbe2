/*
 * Single argument key, ARG0, with ordinal 0.
 */
package app.ads.internal.tags;

/** Argument keys of the tag functions. */
public enum Key {
    ARG0
}
