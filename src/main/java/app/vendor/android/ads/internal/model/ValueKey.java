/*
 * Single-constant key enum; its name is the key ContainerVersionProvider registers under.
 */
package app.vendor.android.ads.internal.model;

/** Names of the vendor value macros. */
public enum ValueKey {
    CONTAINER_VERSION
}
