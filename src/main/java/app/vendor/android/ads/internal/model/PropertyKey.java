/*
 * Enum of provider and predicate names; toString gives the constant name, such as STARTS_WITH.
 */
package app.vendor.android.ads.internal.model;

/** Names of the vendor providers and predicates. */
public enum PropertyKey {
    APP_VERSION_NAME, STARTS_WITH
}
