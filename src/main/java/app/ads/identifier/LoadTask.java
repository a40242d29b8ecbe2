package app.ads.identifier;

import app.ads.identifier.sdk.model.state.VersionInfo;
import app.lib.sdk.ads.identifier.DefaultNetworkLoader;

public final class LoadTask implements Runnable {
    public final DefaultNetworkLoader loader;
    public final VersionInfo request;

    public LoadTask(DefaultNetworkLoader defaultNetworkLoader, VersionInfo versionInfo) {
        this.loader = defaultNetworkLoader;
        this.request = versionInfo;
    }

    @Override
    public final void run() {
        this.loader.load(this.request);
    }
}
