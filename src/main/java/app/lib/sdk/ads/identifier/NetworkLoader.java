package app.lib.sdk.ads.identifier;

import app.lib.sdk.ads.internal.resource.NetworkRequest;
import app.lib.sdk.ads.internal.resource.TagManagerEntry;

/** A container's local copies: the default one in the app's raw resource, and the one saved on disk. */
public interface NetworkLoader {
    /** The callback that the disk load tells. */
    void setTask(Task task);

    /** The default container from the raw resource, or null if there is none. */
    TagManagerEntry loadDefaultContainer(int rawResourceId);

    /** Loads the saved container in the background and tells the task. */
    void tryAcquire();

    /** Saves the container in the background. */
    void load(NetworkRequest request);
}
