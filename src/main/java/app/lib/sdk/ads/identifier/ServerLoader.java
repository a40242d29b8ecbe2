/*
 * A loader is set up through setContainerVersion and setCallback and started through schedule;
 * outcomes come back through the callback.
 */
package app.lib.sdk.ads.identifier;

import app.vendor.android.ads.identifier.LoadCallback;

/** Loads a container from the container server when scheduled, and tells the callback. */
public interface ServerLoader {
    /** The container version to ask for; null for the published one. */
    void setContainerVersion(String version);

    /**
     * Receives the outcome of each load that schedule starts.
     */
    void setCallback(LoadCallback callback);

    /** Loads after delayMs, replacing a pending load; tag is the version held now ("" or null: none). */
    void schedule(long delayMs, String tag);
}
