/*
 * Defers one DefaultLocalLoader.write of a VersionInfo: both are captured at construction, and the
 * write happens on whichever thread runs the task, each time it runs.
 */
package app.ads.identifier;

import app.ads.identifier.sdk.model.state.VersionInfo;
import app.lib.sdk.ads.identifier.DefaultLocalLoader;

public final class SaveTask implements Runnable {
    public final DefaultLocalLoader loader;
    public final VersionInfo request;

    public SaveTask(DefaultLocalLoader localLoader, VersionInfo versionInfo) {
        this.loader = localLoader;
        this.request = versionInfo;
    }

    @Override
    public final void run() {
        this.loader.write(this.request);
    }
}
