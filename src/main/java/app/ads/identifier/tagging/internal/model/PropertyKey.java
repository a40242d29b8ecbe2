/*
 * Three keys; ValueMacro reads VALUE's toString, which is "VALUE".
 */
package app.ads.identifier.tagging.internal.model;

/** Property keys of a function call. */
public enum PropertyKey {
    INSTANCE_NAME, FUNCTION, VALUE
}
