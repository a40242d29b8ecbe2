package app.lib.sdk.ads.internal.resource;

import app.ads.identifier.sdk.model.state.VersionInfo;

/** A request to save a container loaded from the server; the loader writes it as the VersionInfo it is. */
public final class SaveRequest extends VersionInfo {
}
