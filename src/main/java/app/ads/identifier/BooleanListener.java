/*
 * A single-method interface, so a lambda can implement it.
 */
package app.ads.identifier;

/** Told when a switch turns on or off. */
public interface BooleanListener {

    void onToggle(boolean enabled);
}
