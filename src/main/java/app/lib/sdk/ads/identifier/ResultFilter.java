/*
 * A single-method interface, so a lambda over ContainerRequest can implement it.
 */
package app.lib.sdk.ads.identifier;

/** Decides whether a loaded container may settle its holder's pending result. */
public interface ResultFilter {
    boolean accepts(ContainerRequest request);
}
