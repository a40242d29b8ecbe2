/*
 * Keeps one process-wide record of the last preview URI. setPreview parses the id, version and
 * mode and stores them together, and the getters read them back. Every method synchronizes on the
 * single instance, so one call never sees a half-applied update. Two separate getter calls can
 * still straddle a setPreview.
 */
package app.ads.sdk.internal.identifier;

import android.net.Uri;

/**
 * The preview that the app was last opened with, as a preview URI gives it:
 * {@code <scheme>://preview?id=<container id>[&version=<container version>][&debug=1]}. With a
 * version the named container shows that version (DEBUG with debug=1); without one it goes back
 * to its published version (NONE).
 */
public final class PreviewState {
    public enum PreviewMode { NONE, PREVIEW, DEBUG }

    private static final PreviewState INSTANCE = new PreviewState();

    private PreviewMode mode = PreviewMode.NONE;
    private String containerId;
    private String containerVersion;

    public static PreviewState getInstance() {
        return INSTANCE;
    }

    /** Takes the preview from the URI; false, and no change, if it is not a preview URI. */
    public synchronized boolean setPreview(Uri uri) {
        // Any scheme is accepted. Only the host and a non-empty id decide whether the URI counts.
        String id = uri.getQueryParameter("id");
        if (!"preview".equals(uri.getHost()) || id == null || id.isEmpty()) {
            return false;
        }
        containerId = id;
        containerVersion = uri.getQueryParameter("version");
        // Example: ?id=C&version=7&debug=1 gives DEBUG with version "7", while ?id=C alone gives
        // NONE with a null version.
        mode = containerVersion == null ? PreviewMode.NONE
                : "1".equals(uri.getQueryParameter("debug")) ? PreviewMode.DEBUG : PreviewMode.PREVIEW;
        return true;
    }

    /** The id of the container that the preview names. */
    public synchronized String getContainerId() {
        return containerId;
    }

    public synchronized PreviewMode getMode() {
        return mode;
    }

    /** The container version to show, or null. */
    public synchronized String getContainerVersion() {
        return containerVersion;
    }
}
