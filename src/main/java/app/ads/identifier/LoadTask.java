package app.ads.identifier;

import app.ads.identifier.sdk.model.state.VersionInfo;
import app.lib.sdk.ads.identifier.DefaultNetworkLoader;

public final class LoadTask implements Runnable {
    public final DefaultNetworkLoader type;
    public final VersionInfo version;

    public LoadTask(DefaultNetworkLoader defaultNetworkLoader, VersionInfo versionInfo) {
        this.type = defaultNetworkLoader;
        this.version = versionInfo;
    }

    @Override
    public final void run() {
        this.type.load(this.version);
    }
}
