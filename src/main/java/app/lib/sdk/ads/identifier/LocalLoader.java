package app.lib.sdk.ads.identifier;

import app.lib.sdk.ads.internal.resource.SaveRequest;
import app.lib.sdk.ads.internal.resource.TagManagerEntry;

/** A container's local copies: the default one in the app's raw resource, and the one saved on disk. */
public interface LocalLoader {
    /** The callback that the disk load tells. */
    void setCallback(DiskLoadCallback task);

    /** The default container from the raw resource, or null if there is none. */
    TagManagerEntry loadDefaultContainer(int rawResourceId);

    /** Loads the saved container in the background and tells the task. */
    void loadSaved();

    /** Saves the container in the background. */
    void save(SaveRequest request);
}
