/*
 * Single-method callback that is passed whatever a released pending result held.
 */
package app.sdk.services.core.common.api;

/** Told of what a released pending result held. */
public interface ReleaseCallback {
    /**
     * ResultDeathRecipient passes the pending result itself here.
     */
    void onReleased(Object released);
}
